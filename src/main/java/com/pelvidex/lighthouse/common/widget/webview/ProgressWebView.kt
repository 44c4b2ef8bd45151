/*
 * Wraps a WebView with JavaScript and DOM storage on, and reports page loads as LoadingEntity
 * values on a shared flow. The client emits at page start, on a main-frame error and at page
 * finish, with the failed flag linking the error to the finish callback; the other methods pass
 * straight through to WebView.
 */
package com.pelvidex.lighthouse.common.widget.webview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.pelvidex.lighthouse.entity.LoadingEntity
import com.pelvidex.lighthouse.entity.LoadingStatus
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

@SuppressLint("SetJavaScriptEnabled")
class ProgressWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {
    /**
     * Replays the last state to a new collector and buffers 16 more; with DROP_OLDEST, tryEmit
     * never suspends or fails and drops the oldest value when full.
     */
    private val loadingState = MutableSharedFlow<LoadingEntity>(1, 16, BufferOverflow.DROP_OLDEST)
    private var failed = false

    /** Page loading: LOADING when a page starts, then SUCCESS, or FAILURE when the main frame fails. */
    val loadingStateEvent: Flow<LoadingEntity> = loadingState

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                failed = false
                loadingState.tryEmit(LoadingEntity(LoadingStatus.LOADING))
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                // Errors of images, scripts and other subresources are ignored.
                if (!request.isForMainFrame) return
                failed = true
                loadingState.tryEmit(LoadingEntity(LoadingStatus.FAILURE))
            }

            override fun onPageFinished(view: WebView, url: String?) {
                // If onPageFinished follows a main-frame error, the flag keeps SUCCESS from
                // following FAILURE for that page.
                if (!failed) loadingState.tryEmit(LoadingEntity(LoadingStatus.SUCCESS, true))
            }
        }
    }

    fun loadPage(url: String) = loadUrl(url)

    fun callJs(script: String) = evaluateJavascript(script, null)

    /** Goes back in the page history; false when there is none. */
    fun handleBack(): Boolean = canGoBack().also { if (it) goBack() }

    fun clearWebCache() = clearCache(true)

    fun release() = destroy()
}
