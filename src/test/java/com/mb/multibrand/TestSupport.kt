package com.mb.multibrand

import android.content.Intent
import android.os.Looper
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.mb.multibrand.presentation.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The app with WorkManager's test instance, so that tests can drive the work it schedules. */
class TestApp : App() {
    /**
     * The test instance is set up before super.onCreate(), so WorkManager is ready while
     * App.onCreate runs.
     */
    override fun onCreate() {
        // Work runs on the calling thread, so it has finished when enqueue or the test driver
        // returns.
        val configuration = Configuration.Builder().setExecutor(SynchronousExecutor()).build()
        WorkManagerTestInitHelper.initializeTestWorkManager(this, configuration)
        super.onCreate()
    }
}

/** Points the remote-config stand-in at a file holding [values]. */
fun useRemoteConfig(vararg values: Pair<String, String>) {
    // Each call writes a fresh file and repoints the property, so the last call wins.
    val file = File.createTempFile("remote", ".properties")
    file.deleteOnExit()
    file.writeText(values.joinToString("\n") { "${it.first}=${it.second}" })
    System.setProperty("remote.config", file.path)
}

/** Runs the main looper until [done] or ten seconds have passed. */
fun settle(done: () -> Boolean) {
    // Wall-clock deadline. settle never fails by itself, so callers assert the state afterwards.
    val end = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    // Runs once more even when done() was true at the first check.
    shadowOf(Looper.getMainLooper()).idle()
}

fun launch(pushData: String?): MainActivity {
    val intent = Intent(Intent.ACTION_MAIN).putExtra("pushData", pushData)
    return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
}

val MainActivity.navController: NavController
    get() = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
