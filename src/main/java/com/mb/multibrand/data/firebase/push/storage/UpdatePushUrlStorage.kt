/*
 * Persists one url string in the private "push_worker" preferences, under a key of its own beside
 * the token WorkerTokenStorage keeps in the same file.
 */
package com.mb.multibrand.data.firebase.push.storage

import android.content.Context
import com.mb.multibrand.di.qualifiers.ApplicationContext
import javax.inject.Inject

interface UpdatePushUrlStorage {
    fun save(url: String)
    fun read(): String

    class Base @Inject constructor(@ApplicationContext context: Context) : UpdatePushUrlStorage {
        private val preferences = context.getSharedPreferences("push_worker", Context.MODE_PRIVATE)

        override fun save(url: String) = preferences.edit().putString(KEY, url).apply()

        /**
         * Gives an empty string when nothing was saved yet.
         */
        override fun read(): String = preferences.getString(KEY, "") ?: ""

        companion object {
            private const val KEY = "update_push_url"
        }
    }
}
