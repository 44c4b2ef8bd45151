package com.pelvidex.lighthouse.ui.browser

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import base.observeOnLifecycle
import app.base.BaseActivity
import com.weltevik.lighthouse.hd.R
import databinding.ActivityWebpageBinding
import ext.applyLaunchFlags
import ext.applyLaunchMode
import kotlinx.coroutines.flow.debounce
import widget.Loading

class WebpageActivity : BaseActivity() {
    /**
     * First access inflates the layout and sets it as content, so the views exist only after that.
     */
    private val binding: ActivityWebpageBinding by lazy {
        ActivityWebpageBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    lateinit var loading: Loading.LoadingController

    override val webView by lazy { binding.webView }

    override fun loadPageFromIntent() {
        // Without the "data" extra this loads an empty string.
        webView.loadPage(intent.getStringExtra("data").orEmpty())
    }

    override fun initView(savedInstanceState: Bundle?) {
        with(binding) {
            this@WebpageActivity.webView.setup(this@WebpageActivity)
            // Hides the title bar when the title extra is null or blank.
            titleWebpage.isVisible = !intent.getStringExtra("title").isNullOrBlank()
            titleWebpage.title = intent.getStringExtra("title")
            titleWebpage.setNavigationOnClickListener { finish() }
            titleWebpage.setNavigationIcon(R.drawable.ic_arrow_back)
            loading = Loading.default.wrap(webView).apply {
                doOnRetry = {
                    webView.reload()
                }
            }
        }
    }

    override fun initObserver() {
        super.initObserver()
        observeOnLifecycle(webView.loadingStateEvent.debounce(100L)) {
            it.restoreUILoadingState(loading, null)
        }
    }

    override fun onDestroy() {
        // Releases the WebView before the base class finishes destroying.
        webView.release()
        super.onDestroy()
    }

    companion object {
        fun start(context: Context, url: String, title: String?) {
            // The "data" and "title" keys must match those read in loadPageFromIntent and
            // initView.
            val intent = Intent(context, WebpageActivity::class.java)
                .putExtra("data", url)
                .putExtra("title", title)
            intent.applyLaunchFlags()
            intent.applyLaunchMode()
            context.startActivity(intent)
        }
    }
}
