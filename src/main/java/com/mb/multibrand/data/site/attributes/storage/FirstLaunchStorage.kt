/*
 * Tells whether this is the app's first launch, as the string "true" or "false", from a flag in
 * the private "install" preferences.
 */
package com.mb.multibrand.data.site.attributes.storage

import android.content.Context
import com.mb.multibrand.di.qualifiers.ApplicationContext
import javax.inject.Inject

interface FirstLaunchStorage {
    /** "true" on the app's first launch, "false" after. */
    fun read(): String

    class Base @Inject constructor(@ApplicationContext context: Context) : FirstLaunchStorage {
        private val preferences = context.getSharedPreferences("install", Context.MODE_PRIVATE)

        override fun read(): String {
            // An absent flag counts as first; the first read then clears it, so across an install
            // only one read answers "true", and a second caller in that same launch already gets
            // "false".
            val first = preferences.getBoolean(KEY, true)
            if (first) preferences.edit().putBoolean(KEY, false).apply()
            return first.toString()
        }

        companion object {
            private const val KEY = "is_first_launch"
        }
    }
}
