/*
 * Hosts a mini application in a web view: it asks the view model for an applet login using the app
 * id from the launching intent, then loads a decorated page URL once a non-null login result
 * arrives. Three coroutines started in initObserver react to login results, login errors and the
 * web view's loading state. They switch a retry-capable LoadingHelper overlay and a custom loading
 * view between content and error. The binding inflates lazily and sets the content view on first
 * access. The web view is released on destroy and its cache cleared on low memory.
 */
package com.pelvidex.lighthouse.ui.browser

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import callbacks.CallbackActivity
import app.callbacks.WebBridge
import coil.load
import com.pelvidex.lighthouse.common.widget.webview.ProgressWebView
import app.binding.ActivityAppletBinding
import com.pelvidex.lighthouse.entity.LoadingStatus
import com.pelvidex.lighthouse.entity.home.MiniApplicationEntity
import com.weltevik.lighthouse.hd.R
import config.AppConfig
import app.clicks.CommonDialogFragment
import kotlinx.coroutines.flow.collect
import loading.LoadingHelper
import okhttp3.HttpUrl.Companion.toHttpUrl
import utils.buildHH5Url

class AppletActivity : CallbackActivity() {

    companion object {

        const val DEFAULT_ID = 0

    }

    /**
     * Inflate is invoked by reflection on the binding class, so setContentView runs once, when
     * binding is first read.
     */
    private val binding: ActivityAppletBinding by lazy {
        (ActivityAppletBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityAppletBinding).also { setContentView(it.root) }
    }

    override fun getWebView(): ProgressWebView = binding.webView

    /**
     * Read from the intent on every access; null when there is no "data" extra.
     */
    private val appletEntity: MiniApplicationEntity?
        get() = intent.getParcelableExtra("data")

    /**
     * Assigned in initView; reading it earlier throws.
     */
    lateinit var loading: LoadingHelper

    /**
     * Built once and shared by both the bad-URL path and the login-error path, whose Close button
     * finishes the activity.
     */
    private val closeDialog by lazy {
        CommonDialogFragment.Builder().apply {
            message = getString(R.string.applet_url_error)
            gravity = Gravity.CENTER
            setRightButton(getString(R.string.close)) { finish() }
        }.build()
    }

    /**
     * With no applet entity, an empty app id is sent.
     */
    override fun initData() {
        // 打开指定应用前需要判断是否有登录
        viewModel.requestAppletLogin(appletEntity?.appId ?: "")
    }

    override fun initView(bundle: Bundle?) = binding.run {
        // Exposes the activity itself to page scripts under WebBridge.NAME.
        webView.addJavascriptInterface(this@AppletActivity, WebBridge.NAME)
        window.statusBarColor = Color.WHITE

        ivClose.setOnClickListener {
            finish()
        }
        ivAppletLogo.load(appletEntity?.icon)
        tvAppletName.text = appletEntity?.appName
        // Retry reloads whatever page the web view last loaded.
        loading = LoadingHelper.attach(root).also {
            it.retryListener = { webView.reload() }
        }
    }

    override fun initObserver() {
        super.initObserver()
        // 监听小程序的token信息
        lifecycleScope.launchWhenStarted {
            viewModel.appletLogin.collect {
                // A null login result is ignored and nothing loads.
                if (it != null) {
                    val url = try {
                        // In debug mode debugUrl wins, and url is used only when debugUrl is null;
                        // outside debug mode url is always used.
                        val pageUrl = if (AppConfig.debugMode.value) {
                            appletEntity?.debugUrl.let { debugUrl ->
                                if (debugUrl == null) {
                                    appletEntity?.url
                                } else {
                                    debugUrl
                                }
                            }
                        } else {

                            appletEntity?.url
                        }
                        // toHttpUrl throws on a malformed address, which lands in the catch and
                        // shows the close dialog; a null pageUrl just gives null, so nothing loads
                        // and no dialog appears.
                        pageUrl?.let { address ->
                            address.toHttpUrl().newBuilder().buildHH5Url(getH5RelationId())
                        }
                    } catch (e: Exception) {
                        closeDialog.show(supportFragmentManager, "close")
                        null
                    }
                    url?.run {
                        binding.webView.loadPage(this)
                    }
                }
            }
        }

        lifecycleScope.launchWhenStarted {
            viewModel.appletError.collect {
                closeDialog.show(supportFragmentManager, "close")
            }
        }

        lifecycleScope.launchWhenStarted {
            binding.webView.loadingStateEvent.collect {
                when (it.state) {
                    LoadingStatus.LOADING -> {
                        loading.showContent()
                        // During loading the custom view stays visible unless the event reports
                        // success.
                        binding.loadingView.visibility = if (it.success) View.GONE else View.VISIBLE
                    }

                    LoadingStatus.SUCCESS -> {
                        loading.showContent()
                        // 隐藏自定义的图标
                        binding.loadingView.visibility = View.GONE
                    }

                    LoadingStatus.FAILURE -> {
                        // Shows the helper's error state, whose retry reloads the page.
                        loading.showError()

                        // 加载错误  隐藏自定义的 loading效果
                        binding.loadingView.visibility = View.GONE
                    }

                    else -> {}
                }
            }
        }
    }

    override fun onDestroy() {
        // The web view is released before the superclass teardown runs.
        binding.webView.release()
        super.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.webView.clearWebCache()
    }
}
