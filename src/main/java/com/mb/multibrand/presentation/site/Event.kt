/*
 * Tells the loaded page the app was installed by running a fixed send_data call through
 * SiteJsScriptExecutor in the given web view.
 */
package com.mb.multibrand.presentation.site

import android.webkit.WebView
import com.mb.multibrand.presentation.site.service.SiteJsScriptExecutor
import javax.inject.Inject

interface Event {

    fun send(webView: WebView?)

    class Base @Inject constructor(
        private val siteJsScriptExecutor: SiteJsScriptExecutor
    ) : Event {

        override fun send(webView: WebView?) {
            siteJsScriptExecutor.execute(INSTALL_EVENT_COMMAND, webView)
        }
    }

    companion object {
        /**
         * The page must define send_data for this script to have any effect.
         */
        private const val INSTALL_EVENT_COMMAND =
            "send_data({'event': 'App Install', 'name': 'Android', 'version': '5'});"
    }
}
