/*
 * Runs a JavaScript string in a WebView and ignores its result; with a null WebView the call does
 * nothing.
 */
package com.mb.multibrand.presentation.site.service

import android.webkit.WebView
import javax.inject.Inject

interface SiteJsScriptExecutor {
    fun execute(command: String, webView: WebView?)

    class Base @Inject constructor() : SiteJsScriptExecutor {
        override fun execute(command: String, webView: WebView?) {
            webView?.evaluateJavascript(command, null)
        }
    }
}
