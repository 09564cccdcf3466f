/*
 * Launches MainActivity with an optional pushData extra taken from a system property. It then runs
 * the main looper until an update dialog shows or the site screen is reached, and reports what it
 * finds. Each report prints the dialog, the navigation destination, the visible texts and any
 * started activity, and saves a PNG of the window. When the "press" property is "skip" or
 * "install", it clicks the dialog's negative or positive button, settles again and writes a second
 * report named "after". Any other value ends the run after the first report.
 */
package com.mb.multibrand

import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.mb.multibrand.presentation.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The host's part for the start command (stubs/start.sh): launches the app, lets it settle,
 * prints what the screen shows, presses the button the command names and prints what followed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {

    /**
     * A getter, so each access fetches the newest dialog again; it is null before any dialog
     * exists.
     */
    private val dialog get() = ShadowDialog.getLatestDialog() as AlertDialog?

    @Test
    fun run() {
        // An empty property becomes null, so the extra is put as null rather than as "".
        val activity = launch(System.getProperty("pushData")?.ifEmpty { null })
        // settle returns early once either condition holds, or after ten seconds; the report then
        // shows whatever state had been reached.
        settle { dialog?.isShowing == true || activity.navController.currentDestination?.id == R.id.siteFragment }
        show(activity, "start")
        val button = when (System.getProperty("press")) {
            "skip" -> DialogInterface.BUTTON_NEGATIVE
            "install" -> DialogInterface.BUTTON_POSITIVE
            else -> return
        }
        println("Pressing ${dialog?.getButton(button)?.text}")
        dialog?.getButton(button)?.performClick()
        // The install path ends with a started activity and the skip path ends on the site screen.
        settle {
            shadowOf(activity).peekNextStartedActivity() != null ||
                activity.navController.currentDestination?.id == R.id.siteFragment
        }
        show(activity, "after")
    }

    private fun show(activity: MainActivity, name: String) {
        dialog?.takeIf { it.isShowing }?.let {
            val buttons = listOf(DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE)
                .map { id -> it.getButton(id) }.filter { button -> button.isShown }.map { button -> button.text }
            println("Dialog: ${texts(it.window!!.decorView)}, buttons $buttons")
        }
        val entry = activity.navController.currentBackStackEntry!!
        val destination = activity.resources.getResourceEntryName(entry.destination.id)
        println("Destination: $destination, firebasedata=${entry.arguments?.getString("firebasedata")}")
        println("Screen texts: ${texts(activity.window.decorView)}")
        shadowOf(activity).peekNextStartedActivity()?.let {
            // Intent.FLAG_GRANT_READ_URI_PERMISSION has the value 1, so this tests that flag.
            println("Started: ${it.action} ${it.data} ${it.type}, read permission granted: ${it.flags and 1 != 0}")
        }
        val root = activity.window.decorView
        // createBitmap throws on a zero width or height, so the decor view must already be laid
        // out by setup().
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The relative path resolves against the working directory; "start" and "after" give
        // separate files, and each run overwrites them.
        File("target/screen-$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * Depth-first in child order; a hidden group prunes its whole subtree, and empty texts are
     * skipped.
     */
    private fun texts(view: View): List<CharSequence> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotEmpty() -> listOf(view.text)
        else -> emptyList()
    }
}
