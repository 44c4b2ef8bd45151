/*
 * Shows one web page whose URL and optional title arrive as the intent extras written by start.
 * The binding inflates the layout and sets the content view the first time it is touched. The
 * activity registers itself as the page's JavaScript bridge. Load-state events, debounced by 100
 * ms, update a LoadingHelper whose retry reloads the page.
 */
package com.pelvidex.lighthouse.ui.browser

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import app.base.observeOnLifecycle
import app.browser.inject.WebpageActivityBase
import app.callbacks.WebBridge
import com.pelvidex.lighthouse.common.widget.webview.ProgressWebView
import com.weltevik.lighthouse.hd.R
import app.binding.WebpageBinding
import kotlinx.coroutines.flow.debounce
import loading.LoadingHelper
import loading.restoreUILoadingState

class WebpageActivity : WebpageActivityBase() {
    /**
     * Lazy, so whichever member first touches binding inflates the layout and calls
     * setContentView.
     */
    private val binding: WebpageBinding by lazy {
        WebpageBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    lateinit var loading: LoadingHelper

    override fun getWebView(): ProgressWebView = binding.webView

    override fun initData() {
        // A missing "data" extra is passed to loadPage as an empty string.
        binding.webView.loadPage(intent.getStringExtra("data").orEmpty())
    }

    override fun initView(savedInstanceState: Bundle?) {
        with(binding) {
            webView.addJavascriptInterface(this@WebpageActivity, WebBridge.NAME)
            // The toolbar is hidden when the title extra is missing or blank.
            toolbar.isVisible = !intent.getStringExtra("title").isNullOrBlank()
            toolbar.title = intent.getStringExtra("title")
            toolbar.setNavigationOnClickListener { finish() }
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
            loading = LoadingHelper.attach(webView).apply {
                retryListener = {
                    webView.reload()
                }
            }
        }
    }

    override fun initObserver() {
        super.initObserver()
        observeOnLifecycle(binding.webView.loadingStateEvent.debounce(100L)) {
            it.restoreUILoadingState(loading, null)
        }
    }

    override fun onDestroy() {
        binding.webView.release()
        super.onDestroy()
    }

    companion object {
        fun start(context: Context, url: String, title: String?) {
            // The "data" and "title" keys must match those read in initData and
            // initView.
            val intent = Intent(context, WebpageActivity::class.java)
                .putExtra("data", url)
                .putExtra("title", title)
            // NEW_TASK lets start be called with a context that is not an activity. SINGLE_TOP
            // reuses an instance already at the top of the task instead of creating another.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
