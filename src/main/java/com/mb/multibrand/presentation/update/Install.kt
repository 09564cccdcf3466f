/*
 * Hands the downloaded apk to the system installer; apkFile is the single cache file that
 * UpdateViewModel saves to and install shares.
 */
package com.mb.multibrand.presentation.update

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File
import javax.inject.Inject

interface Install {
    fun install(activity: Activity)

    /** Starts the system installer on the saved apk. */
    class Base @Inject constructor() : Install {
        override fun install(activity: Activity) {
            // The authority must match a FileProvider declared for this package with access to the
            // cache dir, or getUriForFile throws IllegalArgumentException.
            val uri = FileProvider.getUriForFile(activity, "${activity.packageName}.provider", apkFile(activity))
            val intent = Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            activity.startActivity(intent)
        }
    }

    companion object {
        /** The one file the downloaded apk is saved to. */
        fun apkFile(context: Context) = File(context.cacheDir, "jet.apk")
    }
}
