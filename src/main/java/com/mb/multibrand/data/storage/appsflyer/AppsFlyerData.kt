/*
 * Reads saved attribution JSON from the private "install" preferences, the file FirstLaunchStorage
 * also uses.
 */
package com.mb.multibrand.data.storage.appsflyer

import android.content.Context
import com.mb.multibrand.di.qualifiers.ApplicationContext
import javax.inject.Inject

interface AppsFlyerData {
    /** The attribution data saved as JSON, "{}" when none was saved. */
    fun read(): String

    class Base @Inject constructor(@ApplicationContext context: Context) : AppsFlyerData {
        private val preferences = context.getSharedPreferences("install", Context.MODE_PRIVATE)

        /**
         * Nothing in this class writes the key; the default keeps the result valid JSON.
         */
        override fun read(): String = preferences.getString("appsflyer_data", "{}") ?: "{}"
    }
}
