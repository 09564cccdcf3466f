/*
 * Background job that runs the graph's CloudTokenDataSource.cloudData, reached through the App
 * object; any exception is logged and reported as failure, not retry.
 */
package com.mb.multibrand.data.firebase.push

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.mb.multibrand.App

class UpdatePushWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = try {
        (applicationContext as App).appComponent.cloudTokenDataSource().cloudData()
        Result.success()
    } catch (e: Exception) {
        Log.d("rescue worker", "worker failed ${e.message}")
        Result.failure()
    }
}
