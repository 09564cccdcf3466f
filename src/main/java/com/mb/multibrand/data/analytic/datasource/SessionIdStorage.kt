package com.mb.multibrand.data.analytic.datasource

import java.util.UUID
import javax.inject.Inject

interface SessionIdStorage {
    fun read(): String

    /** One id for each run of the app. */
    class Base @Inject constructor() : SessionIdStorage {
        override fun read(): String = SESSION_ID

        companion object {
            /**
             * Made once per process, when the class is first used; every instance returns it.
             */
            private val SESSION_ID = UUID.randomUUID().toString()
        }
    }
}
