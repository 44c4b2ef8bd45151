/*
 * Gives activities a fixed onCreate order of hooks. When the activity is a ViewModelHolder, it
 * routes the view model's messages to toasts and its upload texts to a single loading dialog.
 * observeOnLifecycle collects in lifecycleScope, which suspends collection while the owner is
 * below STARTED and ends it when the owner is destroyed.
 */
package app.base

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.camera.ViewModelHolder
import app.clicks.LoadingDialogFragment
import com.hjq.toast.ToastUtils
import kotlinx.coroutines.flow.Flow
import locale.LanguageHelper

/**
 * Collects the flow while this owner is at least STARTED.
 */
fun <T> LifecycleOwner.observeOnLifecycle(flow: Flow<T>, block: suspend (T) -> Unit) =
    lifecycleScope.launchWhenStarted { flow.collect { block(it) } }

/**
 * Base of the app's activities: onCreate runs initView, initObserver, initData, then handleLaunchIntent.
 * A ViewModelHolder's messages are toasted and its upload texts show or hide the loading dialog.
 */
abstract class BaseActivity : AppCompatActivity() {

    /**
     * Lazy and reused, so every show and dismiss acts on the same dialog instance.
     */
    private val loadingDialog by lazy { LoadingDialogFragment() }

    override fun onCreate(savedInstanceState: Bundle?) {
        LanguageHelper.apply(this)
        super.onCreate(savedInstanceState)
        initView(savedInstanceState)
        (this as? ViewModelHolder<*>)?.viewModel?.let { vm ->
            observeOnLifecycle(vm.messageFlow) { ToastUtils.show(it) }
            // Null or blank text hides the dialog; any other text shows it with that text as the
            // message.
            observeOnLifecycle(vm.uploadFlow) { if (it.isNullOrBlank()) dismissLoading() else showLoading(it) }
        }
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
        // isAdded prevents showing the same fragment twice; while the dialog is shown, a call only
        // assigns the new message.
        if (!loadingDialog.isAdded) loadingDialog.show(supportFragmentManager, "loading")
    }

    open fun dismissLoading() {
        // dismissAllowingStateLoss still works after the activity's state has been saved, where
        // dismiss would throw.
        if (loadingDialog.isAdded) loadingDialog.dismissAllowingStateLoss()
    }

    fun setLightStatusBar(isLight: Boolean) {
        // True asks for dark status-bar icons, for use over a light background.
        WindowInsetsControllerCompat(window, WindowCompat.requireViewById<View>(window, android.R.id.content)).isAppearanceLightStatusBars = isLight
    }
}
