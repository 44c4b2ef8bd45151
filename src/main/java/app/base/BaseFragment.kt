package app.base

import android.os.Bundle
import android.view.View
import app.camera.ViewModelHolder
import app.clicks.LoadingDialogFragment
import androidx.fragment.app.o_2
import androidx.lifecycle.Lifecycle
import c.a_2
import com.hjq.toast.ToastUtils
import com.pelvidex.lighthouse.ui.browser.AppletFragment
import com.pelvidex.lighthouse.ui.identity.CreateTeamFragment
import f1.e0_2
import f1.h0_2
import kotlinx.coroutines.flow.Flow

abstract class BaseFragment(layoutId: Int) : o_2(layoutId) {

    private var initPending = true

    private val loadingViewModelLazy = lazy { LoadingDialogFragment() }

    val loadingViewModel: LoadingDialogFragment
        get() = loadingViewModelLazy.value

    /**
     * Views of AppletFragment do not fit system windows; every other subclass does.
     */
    override fun d0(view: View, bundle: Bundle?) {
        view.setFitsSystemWindows(this !is AppletFragment)
        onPrepareView(bundle)
        (this as? ViewModelHolder)?.also {
            if (isCreateTeamScreen()) {
                with(it.getViewModel()) {
                    // Only the create-team screen gets toasts and loading updates from its
                    // holder's flows.
                    messageFlow.observeOnLifecycle { message ->
                        ToastUtils.show(message)
                    }
                    uploadFlow.observeOnLifecycle { message ->
                        if (message.isNullOrBlank()) {
                            // A null or blank upload message dismisses the loading dialog; any
                            // other text shows it with that text.
                            hideLoading()
                        } else {
                            showLoading(message)
                        }
                    }
                }
            }
            // Runs for every ViewModelHolder after any observers are attached, not only for the
            // create-team screen.
            it.clearViewModel()
        }
    }

    open fun onPrepareView(savedInstanceState: Bundle?) {}

    override fun Z() {
        super.Z()
        // A loading dialog still showing without a message is dismissed here.
        if (loadingViewModel.M() && loadingViewModel.message.isNullOrBlank()) {
            hideLoading()
        }
        if (K()) return
        // The flag clears only after onFirstResume runs, so it runs at most once per instance;
        // while K() is true it waits for a later call.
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
        loadingViewModel.also { viewModel ->
            viewModel.message = message
            // messageView may be null, so the message is also kept in the field.
            viewModel.messageView?.text = message
            viewModel.w0(this.u(), "loading")
        }
    }

    open fun hideLoading() {
        if (loadingViewModel.M()) loadingViewModel.r0(false, false)
    }

    fun setLightStatusBar(isLight: Boolean) {
        j0().window?.let {
            h0_2(it, e0_2.a<View>(it, android.R.id.content)).a.b(isLight)
        }
    }

    // Collects this flow in the scope of the view lifecycle owner
    fun <T> Flow<T>.observeOnLifecycle(
        state: Lifecycle.State = Lifecycle.State.RESUMED,
        block: suspend (T) -> Unit
    ) = a_2.g(H()).d {
        // Items are handled in order, and a suspending block holds back later items.
        collect { block(it) }
    }

    override fun U() {
        // Only a BaseActivity host gets F() before super.U().
        t().let {
            if (it is BaseActivity) {
                it.F()
            }
        }
        super.U()
    }
}
