package com.pelvidex.lighthouse.ui.browser

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import com.pelvidex.lighthouse.common.utils.FragmentBinding
import com.pelvidex.lighthouse.common.widget.webview.ProgressWebView
import com.weltevik.lighthouse.hd.R
import app.binding.WebpageBinding
import kotlinx.coroutines.flow.sample
import loading.LoadingHelper
import loading.restoreUILoadingState
import web.LayoutFragment
import app.callbacks.WebpageFragmentArgs

class WebpageFragment: LayoutFragment(R.layout.activity_webpage) {
    private val binding: WebpageBinding by FragmentBinding(WebpageBinding::class.java)
    private val args: WebpageFragmentArgs by navArgs()

    override fun getWebView(): ProgressWebView = binding.webView
    private lateinit var loading: LoadingHelper

    /**
     * Loading states are sampled every 100 ms, so of several updates inside one window only the
     * latest reaches the UI. The callback reads the lateinit loading, so that must be attached in
     * onPrepareView before the first state arrives.
     */
    override fun initObserver() {
        super.initObserver()
        // use sample to control  progress change shake
        binding.webView.loadingStateEvent.sample(100L).observeOnLifecycle { entity ->
            entity.restoreUILoadingState(loading, null)
        }
    }

    override fun onFirstResume() {
        binding.webView.loadPage(args.url)
    }

    override fun onPrepareView(savedInstanceState: Bundle?) {
        val binding = binding
        super.onPrepareView(savedInstanceState)
        // A null or blank title hides the bar, but the title is still assigned.
        binding.toolbar.isVisible = !args.title.isNullOrBlank()
        binding.toolbar.title = args.title
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back)

        loading = LoadingHelper.attach(binding.webView)
        // Retry reloads the current page in place rather than calling onFirstResume again.
        loading.retryListener = { binding.webView.reload() }
    }
}
