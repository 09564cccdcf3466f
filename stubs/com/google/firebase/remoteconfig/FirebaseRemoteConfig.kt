/*
 * Stand-in for Firebase Remote Config (not served by the registry), compiled into the app.
 * fetchAndActivate() reads the properties file that the system property "remote.config" or the
 * environment variable REMOTE_CONFIG names; a missing file makes the fetch fail.
 */
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.File
import java.util.Properties

class FirebaseRemoteConfig private constructor() {

    private val activated = Properties()

    fun fetchAndActivate(): Task<Boolean> = try {
        val path = System.getProperty("remote.config") ?: System.getenv("REMOTE_CONFIG") ?: ""
        val fetched = Properties().apply { File(path).inputStream().use { load(it) } }
        activated.clear()
        activated.putAll(fetched)
        // Always true here; Firebase gives false when nothing new was activated.
        Tasks.forResult(true)
    } catch (e: Exception) {
        Tasks.forException(e)
    }

    /** The activated value, "" when there is none. */
    fun getString(key: String): String = activated.getProperty(key, "")

    companion object {
        private val INSTANCE = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
