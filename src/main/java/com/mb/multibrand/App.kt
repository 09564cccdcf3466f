/*
 * Application class: on start it initialises Firebase, builds the Dagger graph into appComponent,
 * then schedules the periodic push worker through the graph's WorkManagerWrapper. Workers reach
 * the graph through this object, so they depend on onCreate having run.
 */
package com.mb.multibrand

import android.app.Application
import androidx.work.Configuration
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import com.google.firebase.FirebaseApp
import com.mb.multibrand.di.AppComponent
import com.mb.multibrand.di.DaggerAppComponent
import com.mb.multibrand.presentation.worker.UiWorkerSettings
import com.mb.multibrand.presentation.worker.UiWorkerState

open class App : Application(), Configuration.Provider {

    lateinit var appComponent: AppComponent

    // The library manifests are not merged, so WorkManager is initialised on demand from here.
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()

    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
        appComponent = DaggerAppComponent.factory().create(this)
        // The work needs only a connected network, with no charging or battery condition; KEEP is
        // the WorkManager policy that leaves already-enqueued work of the same unique name in
        // place.
        appComponent.workManagerWrapper().enqueue(
            UiWorkerState.UiWorkerRun(
                UiWorkerSettings(
                    requiresNetworkType = NetworkType.CONNECTED,
                    requiresCharging = false,
                    batteryNotLow = false,
                    repeatInterval = 15,
                    workPolicy = ExistingPeriodicWorkPolicy.KEEP
                )
            )
        )
    }
}
