package com.mb.multibrand.presentation.worker

import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType

sealed class UiWorkerState {
    /**
     * Both states carry settings, so the enqueuing side reads them the same way.
     */
    abstract val uiWorkerSettings: UiWorkerSettings

    /** Schedules the push worker. */
    data class UiWorkerRun(override val uiWorkerSettings: UiWorkerSettings) : UiWorkerState()

    /** Schedules the push worker anew with new settings. */
    data class UiWorkerUpdate(override val uiWorkerSettings: UiWorkerSettings) : UiWorkerState()
}

/**
 * WorkManager raises a repeatInterval below 15 minutes to 15.
 */
data class UiWorkerSettings(
    val requiresNetworkType: NetworkType,
    val requiresCharging: Boolean,
    val batteryNotLow: Boolean,
    /** In minutes. */
    val repeatInterval: Long,
    val workPolicy: ExistingPeriodicWorkPolicy,
)
