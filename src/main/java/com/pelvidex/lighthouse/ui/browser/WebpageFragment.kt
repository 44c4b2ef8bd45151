package com.pelvidex.lighthouse.ui.browser

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import base.collectWithLifecycle
import com.pelvidex.lighthouse.common.utils.FragmentBinding
import com.pelvidex.lighthouse.common.widget.webview.ProgressWebView
import com.weltevik.lighthouse.hd.R
import databinding.ActivityWebpageBinding
import kotlinx.coroutines.flow.sample
import loadstate.LoadingController
import web.LayoutFragment
import app.callbacks.WebpageFragmentArgs

class WebpageFragment: LayoutFragment(R.layout.activity_webpage) {
    private val binding: ActivityWebpageBinding by FragmentBinding(ActivityWebpageBinding::class.java)
    private val viewModel: WebpageFragmentArgs by navArgs()

    override val webView: ProgressWebView by lazy {
        binding.webView
    }
    private lateinit var loading: LoadingController.Controller

    /**
     * Loading states are sampled every 100 ms, so of several updates inside one window only the
     * latest reaches the UI. The callback reads the lateinit loading, so that must be attached in
     * initViews before the first state arrives.
     */
    override fun initObserver() {
        super.initObserver()
        // use sample to control  progress change shake
        collectWithLifecycle(webView.loadingStateEvent.sample(100L)) { entity ->
            entity.restoreUILoadingState(loading, null)
        }
    }

    override fun loadContent() {
        webView.loadPage(viewModel.url)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        val binding = binding
        super.initViews(savedInstanceState)
        // A null or blank title hides the bar, but the title is still assigned.
        binding.titleWebpage.isVisible = !viewModel.title.isNullOrBlank()
        binding.titleWebpage.title = viewModel.title
        binding.titleWebpage.setNavigationOnClickListener { requireActivity().onBackPressed() }
        binding.titleWebpage.setNavigationIcon(R.drawable.ic_arrow_back)

        loading = LoadingController.instance.attach(binding.webView)
        // Retry reloads the current page in place rather than calling loadContent again.
        loading.retryListener = { binding.webView.reload() }
    }
}
