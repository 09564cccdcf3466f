/*
 * Tests UpdatePushWorker and the periodic work that runs it. Each test writes a properties file
 * and points FirebaseRemoteConfig at it through the "remote.config" property. The worker is run
 * directly, and MockWebServer captures the token JSON it sends. The tests then check what the
 * worker keeps in WorkerTokenStorage and UpdatePushUrlStorage. A further test reads the unique
 * periodic work through WorkManager, replaces it through the app's workManagerWrapper and triggers
 * it with the WorkManager test driver.
 */
package com.mb.multibrand.data.firebase.push

import org.robolectric.RuntimeEnvironment
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.mb.multibrand.App
import com.mb.multibrand.data.firebase.push.datasource.CloudToken
import com.mb.multibrand.data.firebase.push.storage.UpdatePushUrlStorage
import com.mb.multibrand.data.firebase.push.storage.WorkerTokenStorage
import com.mb.multibrand.data.storage.launch.InstallLaunchId
import com.mb.multibrand.presentation.worker.UiWorkerSettings
import com.mb.multibrand.presentation.worker.UiWorkerState
import com.mb.multibrand.useRemoteConfig
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PushWorkerTest {

    /**
     * The annotation targets the getter so that JUnit sees the server as a rule: it starts before
     * each test and shuts down after it.
     */
    @get:Rule
    val server = MockWebServer()

    private val app = RuntimeEnvironment.getApplication() as App
    private val tokenStorage = WorkerTokenStorage.Base(app)
    /**
     * The token comes from an already completed Task, so await returns at once, and the value
     * stays the same for the whole run.
     */
    private val token = runBlocking { FirebaseMessaging.getInstance().token.await() }

    /**
     * Builds the worker outside WorkManager, so constraints and scheduling play no part and doWork
     * runs on the test thread.
     */
    private fun runWorker() = runBlocking { TestListenableWorkerBuilder<UpdatePushWorker>(app).build().doWork() }

    /**
     * Waits up to five seconds; if no request arrived, the !! makes the test fail.
     */
    private fun sentToken(): CloudToken =
        Gson().fromJson(server.takeRequest(5, TimeUnit.SECONDS)!!.body.readUtf8(), CloudToken::class.java)

    /**
     * The name must match the one the app enqueues under; finished work is filtered out so that
     * replaced work is not counted.
     */
    private fun pushWork(): List<WorkInfo> =
        WorkManager.getInstance(app).getWorkInfosForUniqueWork("update Push work jet").get().filter { !it.state.isFinished }

    @Test
    fun workerSendsTokensAndKeepsThem() {
        useRemoteConfig("update_push_url" to server.url("/push").toString())
        server.enqueue(MockResponse())
        // One response for each of the two worker runs below.
        server.enqueue(MockResponse())

        assertEquals(ListenableWorker.Result.success(), runWorker())
        assertEquals(CloudToken(InstallLaunchId.Base(app).read(), token, token, "jet"), sentToken())
        assertEquals(token, tokenStorage.read())
        assertEquals(server.url("/push").toString(), UpdatePushUrlStorage.Base(app).read())

        // Overwriting the stored token makes the next request report it as oldToken, and the
        // stored token returns to the current one afterwards.
        tokenStorage.save("token sent before")
        runWorker()
        assertEquals("token sent before", sentToken().oldToken)
        assertEquals(token, tokenStorage.read())
    }

    @Test
    fun savedUrlIsUsedWhenRemoteConfigFailsAndNoUrlFailsTheWorker() {
        // The nonexistent file makes fetchAndActivate fail; with no URL saved yet, the worker
        // returns failure.
        System.setProperty("remote.config", "missing.properties")
        assertEquals(ListenableWorker.Result.failure(), runWorker())

        UpdatePushUrlStorage.Base(app).save(server.url("/saved").toString())
        // A 500 reply still yields success, so the result depends only on having a URL to send to.
        server.enqueue(MockResponse().setResponseCode(500))
        assertEquals(ListenableWorker.Result.success(), runWorker())
        assertEquals("/saved", server.takeRequest().path)
    }

    @Test
    fun startSchedulesWorkAndUpdateReplacesIt() {
        // single() also asserts that app start left exactly one unfinished work.
        val started = pushWork().single()
        assertEquals(NetworkType.CONNECTED, started.constraints.requiredNetworkType)
        assertEquals(TimeUnit.MINUTES.toMillis(15), started.periodicityInfo!!.repeatIntervalMillis)

        val settings = UiWorkerSettings(NetworkType.UNMETERED, true, true, 30, ExistingPeriodicWorkPolicy.KEEP)
        app.appComponent.workManagerWrapper().enqueue(UiWorkerState.UiWorkerUpdate(settings))
        val updated = pushWork().single()
        assertEquals(NetworkType.UNMETERED, updated.constraints.requiredNetworkType)
        assertEquals(true, updated.constraints.requiresCharging())
        assertEquals(true, updated.constraints.requiresBatteryNotLow())
        assertEquals(TimeUnit.MINUTES.toMillis(30), updated.periodicityInfo!!.repeatIntervalMillis)

        useRemoteConfig("update_push_url" to server.url("/push").toString())
        server.enqueue(MockResponse())
        val driver = WorkManagerTestInitHelper.getTestDriver(app)!!
        // Meeting the constraints and the period delay lets the driver run the work, which sends
        // the token to the newly configured URL.
        driver.setAllConstraintsMet(updated.id)
        driver.setPeriodDelayMet(updated.id)
        assertEquals(token, sentToken().newToken)
    }
}
