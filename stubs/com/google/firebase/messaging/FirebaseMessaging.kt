/*
 * Stand-in for Firebase Cloud Messaging, compiled into the app: the push server and Google Play
 * services can't be had here. Its token is one this stand-in makes once per run and keeps.
 */
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {

    val token: Task<String>
        get() = Tasks.forResult(TOKEN)

    companion object {
        // Unlike Firebase, one fixed token per run, never failing.
        private val TOKEN = "stand-in-" + UUID.randomUUID()
        private val INSTANCE = FirebaseMessaging()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
