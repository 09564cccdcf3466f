/*
 * Error hook that logs the exception's message and hands the same exception back for the caller to
 * throw.
 */
package com.mb.multibrand.domain

import android.util.Log
import javax.inject.Inject

interface HandleError<E : Exception> {
    /** Gives the exception to throw for [e]. */
    fun handle(e: E): Exception

    class Base @Inject constructor() : HandleError<Exception> {
        override fun handle(e: Exception): Exception {
            Log.d("handle error", "error is ${e.message}")
            return e
        }
    }
}
