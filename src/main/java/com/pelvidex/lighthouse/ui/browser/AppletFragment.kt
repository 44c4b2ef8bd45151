/*
 * Loads an applet's web page into this fragment's web view. On first resume it asks the view model
 * to log in with the applet's appId. Once loginInfo becomes non-null, it builds the page URL and
 * loads it. Load-state events, debounced by 100 ms, drive a spinner and an error view whose retry
 * reloads the page. URL and load failures both show one dialog that closes the activity.
 */
package com.pelvidex.lighthouse.ui.browser

import android.os.Bundle
import android.view.Gravity
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import app.callbacks.AppletFragmentArgs
import app.browser.inject.AppletFragmentBase
import coil.load
import com.pelvidex.lighthouse.common.utils.FragmentBinding
import com.pelvidex.lighthouse.entity.LoadingStatus
import com.weltevik.lighthouse.hd.R
import config.AppConfig
import app.binding.ActivityAppletBinding
import app.clicks.CommonDialogFragment
import kotlinx.coroutines.flow.debounce
import okhttp3.HttpUrl.Companion.toHttpUrl
import loading.LoadingHelper
import utils.buildHH5Url
import util.px

class AppletFragment : AppletFragmentBase(R.layout.activity_applet) {

    val binding: ActivityAppletBinding by FragmentBinding(ActivityAppletBinding::class.java)

    lateinit var loading: LoadingHelper

    /**
     * Built once on first use and shared by the URL failure path and loadFailed. Its only button
     * finishes the host activity, not just the dialog.
     */
    private val errorDialog by lazy {
        CommonDialogFragment.Builder().apply {
            message = getString(R.string.applet_url_error)
            gravity = Gravity.CENTER
            setRightButton(getString(R.string.close)) {
                requireActivity().finish()
            }
        }.build()
    }

    val args by navArgs<AppletFragmentArgs>()

    override fun getWebView() = binding.webView

    override fun onFirstResume() {
        // A null appId is sent as an empty string.
        viewModel.requestAppletLogin(args.applet.appId.orEmpty())
    }

    override fun onPrepareView(savedInstanceState: Bundle?) {
        super.onPrepareView(savedInstanceState)
        binding.ivClose.setOnClickListener {
            requireActivity().finish()
        }
        binding.ivAppletLogo.load(args.applet.icon)
        binding.tvAppletName.text = args.applet.appName
        // Assigned here and read by the loading-state observer. Reading it before this runs throws
        // UninitializedPropertyAccessException.
        loading = LoadingHelper.attach(binding.webView).apply {
            retryListener = { binding.webView.reload() }
        }
    }

    override fun initObserver() {
        super.initObserver()
        viewModel.appState.isFullScreen.observeOnLifecycle {
            // Top padding is 25.px outside full-screen mode and 0 inside it.
            binding.root.setPadding(0, if (it) 0 else 25.px, 0, 0)
        }

        viewModel.loginInfo.observeOnLifecycle {
            if (it == null)
                return@observeOnLifecycle
            // In debug mode debugUrl is preferred, falling back to url. If the chosen value is
            // null, let is skipped and no page loads. If toHttpUrl rejects the value, the
            // exception is caught, the dialog shows and url becomes null.
            val url = try {
                if (AppConfig.debugMode.value) {
                    args.applet.debugUrl ?: args.applet.url
                } else {
                    args.applet.url
                }?.let { uri ->
                    uri.toHttpUrl().newBuilder().buildHH5Url(getH5RelationId())
                }
            } catch (e: Exception) {
                errorDialog.show(parentFragmentManager, "close")
                null
            }
            if (url != null) binding.webView.loadPage(url)
        }
        viewModel.loadFailed.observeOnLifecycle {
            errorDialog.show(parentFragmentManager, "close")
        }

        binding.webView.loadingStateEvent.debounce(100L).observeOnLifecycle {
            when (it.state) {
                LoadingStatus.LOADING -> {
                    loading.showContent()
                    // While loading, the spinner shows unless the event's success flag is already
                    // set.
                    binding.loadingView.isVisible = !it.success
                }
                LoadingStatus.SUCCESS -> {
                    loading.showContent()
                    binding.loadingView.isVisible = false
                }
                LoadingStatus.FAILURE -> {
                    loading.showError()
                    binding.loadingView.isVisible = false
                }
                else -> {

                }
            }
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.webView.clearWebCache()
    }
}
