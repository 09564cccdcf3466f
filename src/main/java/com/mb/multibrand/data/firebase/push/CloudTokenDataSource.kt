/*
 * Resolves the push-update endpoint and then sends the device's messaging token to it. The
 * endpoint comes from remote config and is cached in UpdatePushUrlStorage. If the fetch fails, the
 * cached value is used instead, and an empty cache ends the call with an exception. The token step
 * sends the install launch id, the previously stored worker token and the current token. It then
 * stores the current token, so the next run reports it as the previous one. Any failure in the
 * token step is only logged and never rethrown.
 */
package com.mb.multibrand.data.firebase.push

import android.util.Log
import com.google.firebase.messaging.FirebaseMessaging
import com.mb.multibrand.data.firebase.push.api.UpdatePushApi
import com.mb.multibrand.data.firebase.push.datasource.CloudToken
import com.mb.multibrand.data.firebase.push.storage.UpdatePushUrlStorage
import com.mb.multibrand.data.firebase.push.storage.WorkerTokenStorage
import com.mb.multibrand.data.firebase.remote.FirebaseRemoteDataSource
import com.mb.multibrand.data.firebase.remote.utils.await
import com.mb.multibrand.data.storage.launch.InstallLaunchId

interface CloudTokenDataSource {
    suspend fun cloudData()

    class Base(
        private val service: UpdatePushApi,
        private val firebaseMessaging: FirebaseMessaging,
        private val workerTokenStorage: WorkerTokenStorage,
        private val installLaunchId: InstallLaunchId,
        private val firebaseRemoteDataSource: FirebaseRemoteDataSource,
        private val updatePushUrlStorage: UpdatePushUrlStorage,
    ) : CloudTokenDataSource {

        override suspend fun cloudData() {
            Log.d("myWorker", "Push Worker is started")

            // Every path that reaches the token step assigns this, either from the fetch or from
            // the cache, because the empty-cache case throws.
            var remoteUrl: String

            try {
                val url = firebaseRemoteDataSource.fetchConfigByKey(name = "update_push_url")
                remoteUrl = url
                updatePushUrlStorage.save(url)

            } catch (e: Exception) {
                // Fall back to the last saved url when the remote config can't be fetched
                val url = updatePushUrlStorage.read()
                if (!url.isEmpty()) remoteUrl = url
                else throw IllegalArgumentException("Empty cached url")
            }

            try {
                val token = firebaseMessaging.token.await()
                if (token.isNullOrEmpty()) throw IllegalArgumentException("token is Empty")
                // On the first run the stored token is empty, so it is seeded with the current
                // token and both token fields sent are equal.
                if (workerTokenStorage.read().isEmpty()) workerTokenStorage.save(token)

                val cloudToken = CloudToken(
                    installLaunchId.read(),
                    workerTokenStorage.read(),
                    token,
                    "jet"
                )
                service.putMessengerData(remoteUrl, cloudToken)
                // The token is saved only after the PUT returns, so a failed send keeps the old
                // token as the previous value for the next attempt.
                workerTokenStorage.save(token)
            } catch (e: Exception) {
                Log.d("rescue worker", "server exception ${e.message}  ")
            }
        }
    }
}
