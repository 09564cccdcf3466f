/*
 * Sends the page a postMessage carrying the platform tag, Firebase project id, package name,
 * stored push token and whether pushes can be received, built as one script string and run through
 * SiteJsScriptExecutor.
 */
package com.mb.multibrand.presentation.site.messenger

import android.app.NotificationManager
import android.content.Context
import android.util.Log
import android.webkit.WebView
import com.google.firebase.FirebaseApp
import com.mb.multibrand.data.storage.firebase.FirebaseToken
import com.mb.multibrand.di.qualifiers.ApplicationContext
import com.mb.multibrand.presentation.site.service.SiteJsScriptExecutor
import javax.inject.Inject

interface InAppEvent {

    fun send(webView: WebView?, host: String)

    class Base
    @Inject constructor(
        @ApplicationContext private val context: Context,
        private val siteJsScriptExecutor: SiteJsScriptExecutor,
        private val firebaseToken: FirebaseToken,
        private val pushReach: PushReach
    ) : InAppEvent {
        // Posts app, Firebase and push state info to the page
        override fun send(webView: WebView?, host: String) {
            // The NotificationManager is fetched on each call and handed to PushReach, which
            // decides the push_receive value.
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            Log.d("boobies", "Site HostName is $host")
            // The host is postMessage's target origin, so the browser delivers the message only
            // when the parent window's origin matches it; every value is placed inside
            // single-quoted JS strings.
            val siteCommand = "window.parent.postMessage({ isWebView: 'Android', version: 'Android_1.5', project_id: '${FirebaseApp.getInstance().options.projectId}',Firebase_projectName: '${context.packageName}', mobile_push_token: '${firebaseToken.read()}', push_receive: '${pushReach.checkPushIsAvailable(
                notificationManager
            )}'},'$host');"
            Log.d("boobies", "Site Command is sent")
            siteJsScriptExecutor.execute(siteCommand, webView)

        }
    }
}
