package com.mb.multibrand.data.firebase.remote

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.mb.multibrand.data.firebase.remote.utils.await
import javax.inject.Inject

interface FirebaseRemoteDataSource {
    /** Fetches and activates the remote config; throws when that fails or [name] has no value. */
    suspend fun fetchConfigByKey(name: String): String

    class Base @Inject constructor(
        private val remoteConfig: FirebaseRemoteConfig
    ) : FirebaseRemoteDataSource {
        override suspend fun fetchConfigByKey(name: String): String {
            // Waits for the fetch to finish and be activated, so getString sees the fetched
            // values; a failed fetch throws here.
            remoteConfig.fetchAndActivate().await()
            // An unknown key reads as an empty string, which is treated as missing.
            return remoteConfig.getString(name).ifEmpty {
                throw IllegalStateException("No remote config value for $name")
            }
        }
    }
}
