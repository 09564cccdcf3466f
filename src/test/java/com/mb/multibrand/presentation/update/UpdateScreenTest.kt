/*
 * Drives MainActivity through the update check using a MockWebServer that answers the version
 * request and, on install, the APK download. Each launch passes "push-1" as pushData. The site
 * screen must receive it as the firebasedata argument whenever no update is taken: with no newer
 * version, an error, no remote config, a skip, or a failed download. The install test follows the
 * positive button to the started install intent and reads the APK back through the content
 * resolver. A last test checks version comparison on the view model alone.
 */
package com.mb.multibrand.presentation.update

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.mb.multibrand.R
import com.mb.multibrand.domain.update.repository.UpdateDataRepository
import com.mb.multibrand.launch
import com.mb.multibrand.navController
import com.mb.multibrand.presentation.MainActivity
import com.mb.multibrand.presentation.update.dto.UiUpdateData
import com.mb.multibrand.settle
import com.mb.multibrand.useRemoteConfig
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class UpdateScreenTest {

    @get:Rule
    val server = MockWebServer()

    /**
     * Runs before each test; tests that then set "remote.config" themselves replace this file.
     */
    @Before
    fun pointRemoteConfigAtServer() = useRemoteConfig("update_v2_url" to server.url("/update/").toString())

    private fun answerVersion(version: String, isDismiss: Boolean) =
        server.enqueue(MockResponse().setBody("""{"version": "$version", "isDismiss": $isDismiss}"""))

    /**
     * Waits for the site screen, then checks that the pushData reached it as the firebasedata
     * argument.
     */
    private fun MainActivity.assertSiteOpenedWithPushData() {
        settle { navController.currentDestination?.id == R.id.siteFragment }
        assertEquals(R.id.siteFragment, navController.currentDestination?.id)
        assertEquals("push-1", navController.currentBackStackEntry?.arguments?.getString("firebasedata"))
    }

    /**
     * The cast throws if no dialog was created within the settle timeout.
     */
    private fun updateDialog(): AlertDialog {
        settle { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    @Test
    fun noNewerVersionOrNoAnswerOpensSite() {
        // Answering with the same version as the app shows no dialog; the request path ends in the
        // project name.
        answerVersion("5.7", true)
        launch("push-1").assertSiteOpenedWithPushData()
        assertEquals("/update/name/jet", server.takeRequest().path)

        server.enqueue(MockResponse().setResponseCode(500))
        launch("push-1").assertSiteOpenedWithPushData()

        // A nonexistent config file leaves no update URL, and the site opens anyway.
        System.setProperty("remote.config", "missing.properties")
        launch("push-1").assertSiteOpenedWithPushData()
    }

    @Test
    fun newerVersionShowsDialogAndSkipOpensSite() {
        // The 500 ms delay keeps the splash animating long enough for the check below, which comes
        // before the dialog appears.
        server.enqueue(
            MockResponse().setBody("""{"version": "5.10", "isDismiss": true}""").setBodyDelay(500, TimeUnit.MILLISECONDS)
        )
        val activity = launch("push-1")
        val splash = activity.findViewById<ImageView>(R.id.centerImageView)!!
        assertNotNull(splash.animation)

        val dialog = updateDialog()
        assertNull(splash.animation)
        assertEquals(View.INVISIBLE, splash.visibility)
        assertEquals("Update available", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text)
        assertEquals(activity.getString(R.string.updateDialogText), dialog.findViewById<TextView>(android.R.id.message)?.text)
        assertTrue(dialog.getButton(DialogInterface.BUTTON_POSITIVE).isShown)
        val skip = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
        assertTrue(skip.isShown)

        skip.performClick()
        activity.assertSiteOpenedWithPushData()
    }

    @Test
    fun undismissableUpdateInstallsApk() {
        // isDismiss false hides the skip button; the second queued response is the APK body.
        answerVersion("5.8", false)
        server.enqueue(MockResponse().setBody("apk bytes"))
        val activity = launch("push-1")
        val dialog = updateDialog()
        assertFalse(dialog.getButton(DialogInterface.BUTTON_NEGATIVE).isShown)

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Clicking install closes the dialog and shows the download views.
        assertFalse(dialog.isShowing)
        for (id in listOf(R.id.topImageView, R.id.progressBar, R.id.textView)) {
            assertTrue(activity.findViewById<View>(id)!!.isShown)
        }
        assertEquals(activity.getString(R.string.download_update), activity.findViewById<TextView>(R.id.textView)!!.text)

        settle { shadowOf(activity).peekNextStartedActivity() != null }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("application/vnd.android.package-archive", intent.type)
        assertEquals(Uri.parse("content://com.casinojt.jet.provider/update/jet.apk"), intent.data)
        assertTrue(intent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        // Reading the content URI returns the downloaded body, so the file written is the one the
        // intent points to.
        assertEquals("apk bytes", activity.contentResolver.openInputStream(intent.data!!)!!.reader().readText())
        // The first request, the version check, is discarded so that the next one is the download.
        server.takeRequest()
        assertEquals("/update/jet.apk", server.takeRequest().path)
    }

    @Test
    fun failedDownloadOpensSite() {
        answerVersion("5.8", true)
        // A 404 on the download sends the app to the site instead.
        server.enqueue(MockResponse().setResponseCode(404))
        val activity = launch("push-1")
        updateDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        activity.assertSiteOpenedWithPushData()
    }

    @Test
    fun versionsAreComparedNumerically() {
        // Both the repository and the downloader throw if used, so the test shows that
        // checkUpdateVersion only compares versions.
        val repository = object : UpdateDataRepository {
            override suspend fun fetch() = error("not fetched")
        }
        val viewModel = UpdateViewModel(repository, { error("not downloaded") }, File("jet.apk"))
        // The comparison is numeric: "5.10" counts as newer, which plain string order would not
        // give, while "5.6.9" and null do not count as newer.
        mapOf("5.10" to true, "5.7" to false, "5.6.9" to false, null to false).forEach { (version, newer) ->
            checkUpdateVersion(viewModel, UiUpdateData(version, true))
            assertEquals("$version", newer, viewModel.uiStateLiveData.value === UiState.UpdateReady)
        }
    }
}
