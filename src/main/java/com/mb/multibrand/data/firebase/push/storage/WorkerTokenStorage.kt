package com.mb.multibrand.data.firebase.push.storage

import android.content.Context
import com.mb.multibrand.data.storage.firebase.FirebaseToken
import com.mb.multibrand.di.qualifiers.ApplicationContext
import javax.inject.Inject

interface WorkerTokenStorage {
    fun save(token: String)
    fun read(): String

    /** Keeps the push token that was last sent; it is also the token the app holds. */
    class Base @Inject constructor(@ApplicationContext context: Context) : WorkerTokenStorage, FirebaseToken {
        /**
         * Same "push_worker" file as UpdatePushUrlStorage, under its own key.
         */
        private val preferences = context.getSharedPreferences("push_worker", Context.MODE_PRIVATE)

        override fun save(token: String) = preferences.edit().putString(KEY, token).apply()

        /**
         * Empty string until a token has been saved.
         */
        override fun read(): String = preferences.getString(KEY, "") ?: ""

        companion object {
            private const val KEY = "worker_token"
        }
    }
}
