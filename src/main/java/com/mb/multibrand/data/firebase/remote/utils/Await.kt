/*
 * Lets coroutines suspend until a Play services Task gives its result or throws its failure.
 */
package com.mb.multibrand.data.firebase.remote.utils

import com.google.android.gms.tasks.Task
import kotlinx.coroutines.tasks.await as awaitTask

suspend fun <T> Task<T>.await(): T = awaitTask()
