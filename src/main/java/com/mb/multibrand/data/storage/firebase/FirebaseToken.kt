/*
 * Read-only view of the push token; AppModule binds WorkerTokenStorage.Base to it.
 */
package com.mb.multibrand.data.storage.firebase

interface FirebaseToken {
    fun read(): String
}
