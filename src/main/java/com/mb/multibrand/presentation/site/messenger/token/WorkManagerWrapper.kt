/*
 * Schedules the periodic push-update worker under one unique work name. The network, charging and
 * battery constraints, the repeat interval and the work policy all come from the settings carried
 * by a UiWorkerState. An update state first cancels the named work and then enqueues it again. A
 * run state only enqueues, and the settings' work policy then decides what happens to a request
 * that is already queued.
 */
package com.mb.multibrand.presentation.site.messenger.token

import android.content.Context
import android.util.Log
import androidx.work.Constraints
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.mb.multibrand.data.firebase.push.UpdatePushWorker
import com.mb.multibrand.di.qualifiers.ApplicationContext
import com.mb.multibrand.presentation.worker.UiWorkerState
import java.util.concurrent.TimeUnit
import javax.inject.Inject

interface WorkManagerWrapper {
    fun enqueue(uiWorkerState: UiWorkerState)

    class Base @Inject constructor(
        @ApplicationContext context: Context
    ) : WorkManagerWrapper {

        private val workManager = WorkManager.getInstance(context)

        override fun enqueue(uiWorkerState: UiWorkerState) {
            val workerSettings = when (uiWorkerState) {
                is UiWorkerState.UiWorkerUpdate -> {
                    // The cancel runs before the new request is enqueued, so the fresh settings
                    // replace the old schedule instead of being merged with it.
                    workManager.cancelUniqueWork(PUSH_WORKER_NAME)
                    Log.d("rescue worker", "worker $PUSH_WORKER_NAME ready to update")
                    uiWorkerState.uiWorkerSettings
                }
                is UiWorkerState.UiWorkerRun -> uiWorkerState.uiWorkerSettings
            }
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(workerSettings.requiresNetworkType)
            // The charging and battery flags add a constraint only when they are true; false
            // leaves the builder's default, which does not require either condition.
            if (workerSettings.requiresCharging) {
                constraints.setRequiresCharging(true)
            }
            if (workerSettings.batteryNotLow) {
                constraints.setRequiresBatteryNotLow(true)
            }

            // The repeat interval is read in minutes, and WorkManager raises any periodic interval
            // below fifteen minutes to that minimum.
            val workRequest =
                PeriodicWorkRequestBuilder<UpdatePushWorker>(
                    workerSettings.repeatInterval,
                    TimeUnit.MINUTES
                )
                    .setConstraints(constraints.build())
                    .build()
            workManager.enqueueUniquePeriodicWork(
                PUSH_WORKER_NAME,
                workerSettings.workPolicy,
                workRequest,
            )

        }

        companion object {
            /**
             * The cancel and the enqueue both use this name, so they always address the same
             * unique work.
             */
            private const val PUSH_WORKER_NAME = "update Push work jet"
        }
    }

}
