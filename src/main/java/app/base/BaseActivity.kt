package app.base

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.clicks.LoadingDialogFragment

/**
 * Base of the app's activities: onCreate runs initView, initObserver, initData, then handleLaunchIntent.
 */
abstract class BaseActivity : AppCompatActivity() {

    private val loadingDialog by lazy { LoadingDialogFragment() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView(savedInstanceState)
        initObserver()
        initData()
        handleLaunchIntent()
    }

    open fun handleLaunchIntent() {}

    open fun initView(savedInstanceState: Bundle?) {}

    open fun initObserver() {}

    open fun initData() {}

    open fun showLoading(message: String? = null) {
        loadingDialog.message = message
        loadingDialog.show(supportFragmentManager, "loading")
    }

    open fun dismissLoading() {
        if (loadingDialog.isAdded) loadingDialog.dismissAllowingStateLoss()
    }

    fun setLightStatusBar(isLight: Boolean) {
        WindowInsetsControllerCompat(window, WindowCompat.requireViewById<View>(window, android.R.id.content)).isAppearanceLightStatusBars = isLight
    }
}
