/*
 * Base fragment that hooks shared screen behavior into the view lifecycle. onViewCreated sets
 * system-window fitting and calls onPrepareView. For view-model holders it also registers
 * observers and then calls initObserver. One lazily built loading dialog is shared by showLoading,
 * hideLoading and onResume, which also fires onFirstResume once the fragment is visible.
 */
package app.base

import android.os.Bundle
import android.view.View
import app.camera.ViewModelHolder
import app.clicks.LoadingDialogFragment
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.hjq.toast.ToastUtils
import com.pelvidex.lighthouse.ui.browser.AppletFragment
import com.pelvidex.lighthouse.ui.identity.CreateTeamFragment
import kotlinx.coroutines.flow.Flow

abstract class BaseFragment(layoutId: Int) : Fragment(layoutId) {

    private var initPending = true

    /**
     * Built on first access, so every show and hide in one fragment reuses the same dialog
     * instance.
     */
    private val loadingDialogLazy = lazy { LoadingDialogFragment() }

    val loadingDialog: LoadingDialogFragment
        get() = loadingDialogLazy.value

    override fun onViewCreated(view: View, bundle: Bundle?) {
        // AppletFragment root views get false and are not padded for system bars; every other
        // subclass gets true.
        view.setFitsSystemWindows(this !is AppletFragment)
        onPrepareView(bundle)
        (this as? ViewModelHolder<*>)?.also {
            if (isCreateTeamScreen()) {
                with(it.viewModel) {
                    messageFlow.observeOnLifecycle { message ->
                        ToastUtils.show(message)
                    }
                    // A null or blank value closes the dialog; any other text opens it or replaces
                    // its text, so two messages in a row update one dialog.
                    uploadFlow.observeOnLifecycle { message ->
                        if (message.isNullOrBlank()) {
                            hideLoading()
                        } else {
                            showLoading(message)
                        }
                    }
                }
            }
            initObserver()
        }
    }

    open fun onPrepareView(savedInstanceState: Bundle?) {}

    open fun initObserver() {}

    override fun onResume() {
        super.onResume()
        // A dialog still added with no stored message is dismissed when the screen comes back.
        if (loadingDialog.isAdded && loadingDialog.message.isNullOrBlank()) {
            hideLoading()
        }
        if (isHidden) return
        // The flag clears only after onFirstResume runs, so it runs at most once per instance;
        // while isHidden is true it waits for a later call.
        if (initPending) {
            onFirstResume()
            initPending = false
        }
    }


    open fun onFirstResume() {}

    /**
     * screen of create new team page
     */
    open fun isCreateTeamScreen(): Boolean = this is CreateTeamFragment

    open fun showLoading(message: String) {
        loadingDialog.also { dialog ->
            dialog.message = message
            dialog.messageView?.text = message
            // show is skipped when already added, so repeated calls only change the text; the
            // stored message is what onResume checks.
            if (!dialog.isAdded) dialog.show(childFragmentManager, "loading")
        }
    }

    open fun hideLoading() {
        if (loadingDialog.isAdded) loadingDialog.dismiss()
    }

    fun setLightStatusBar(isLight: Boolean) {
        requireActivity().window?.let {
            WindowInsetsControllerCompat(it, WindowCompat.requireViewById<View>(it, android.R.id.content)).isAppearanceLightStatusBars = isLight
        }
    }

    // Collects this flow in the scope of the view lifecycle owner
    fun <T> Flow<T>.observeOnLifecycle(
        state: Lifecycle.State = Lifecycle.State.RESUMED,
        block: suspend (T) -> Unit
    ) = viewLifecycleOwner.lifecycleScope.launchWhenResumed {
        // launchWhenResumed suspends collection while the view is not resumed, and the scope
        // cancels it when the view is destroyed.
        collect { block(it) }
    }

    override fun onDestroyView() {
        // Only a BaseActivity host gets dismissLoading() before super.onDestroyView().
        activity.let {
            if (it is BaseActivity) {
                it.dismissLoading()
            }
        }
        super.onDestroyView()
    }
}
