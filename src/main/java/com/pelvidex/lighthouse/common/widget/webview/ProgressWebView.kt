package com.pelvidex.lighthouse.common.widget.webview

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

class ProgressWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {
    fun loadPage(url: String) = loadUrl(url)

    fun callJs(script: String) = evaluateJavascript(script, null)

    /** Goes back in the page history; false when there is none. */
    fun handleBack(): Boolean = canGoBack().also { if (it) goBack() }

    fun clearWebCache() = clearCache(true)

    fun release() = destroy()
}
