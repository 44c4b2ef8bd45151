package loading

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import app.ui.widgets.LoadingView
import app.ui.widgets.NetworkErrorView
import com.pelvidex.lighthouse.entity.LoadingEntity
import com.pelvidex.lighthouse.entity.LoadingStatus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * Shows a loading, error or empty view over one content view. attach() moves the content view into
 * a FrameLayout at its place in the parent, so the state views cover exactly that view.
 */
class LoadingHelper private constructor(private val content: View) {

    /** Run by the error view's retry button. */
    var retryListener: (() -> Unit)? = null

    private val container = FrameLayout(content.context)

    private val loadingView by lazy { LoadingView(content.context, null, 0) }

    private val errorView by lazy {
        NetworkErrorView(content.context, null, 0).apply { setRetry { retryListener?.invoke() } }
    }

    private val emptyView by lazy { TextView(content.context).apply { gravity = Gravity.CENTER } }

    init {
        (content.parent as? android.view.ViewGroup)?.let { parent ->
            val index = parent.indexOfChild(content)
            val params = content.layoutParams
            parent.removeView(content)
            container.addView(content, FrameLayout.LayoutParams(-1, -1))
            parent.addView(container, index, params)
        }
    }

    private fun show(view: View?) {
        for (state in listOf(loadingView, errorView, emptyView)) {
            if (state === view && state.parent == null) container.addView(state, FrameLayout.LayoutParams(-1, -1))
            if (state !== view && state.parent != null) container.removeView(state)
        }
    }

    fun showLoading() = show(loadingView)

    fun showContent() = show(null)

    fun showError() = show(errorView)

    fun showEmpty() = show(emptyView)

    companion object {
        fun attach(view: View) = LoadingHelper(view)
    }
}

/**
 * Applies a LoadingEntity to the state views and ends a running pull-to-refresh. A pull-to-refresh
 * load shows no loading view over the content; a failure also runs onError.
 */
fun LoadingEntity.restoreUILoadingState(loading: LoadingHelper?, refreshLayout: RefreshLayout?, onError: (() -> Unit)? = null) {
    when (state) {
        LoadingStatus.LOADING -> if (refreshLayout?.isRefreshing != true) loading?.showLoading()
        LoadingStatus.SUCCESS -> {
            loading?.showContent()
            refreshLayout?.finishRefresh()
        }
        LoadingStatus.FAILURE -> {
            loading?.showError()
            refreshLayout?.finishRefresh(false)
            onError?.invoke()
        }
    }
}

/**
 * Turns a paging adapter's refresh state into LoadingEntity values on state, for as long as scope
 * lives.
 */
fun ViewModel.observeLoadingState(scope: CoroutineScope, state: MutableSharedFlow<LoadingEntity>, adapter: PagingDataAdapter<*, *>) {
    adapter.loadStateFlow.map { it.refresh }.distinctUntilChanged().onEach {
        state.emit(
            when (it) {
                is LoadState.Loading -> LoadingEntity(LoadingStatus.LOADING)
                is LoadState.Error -> LoadingEntity(LoadingStatus.FAILURE)
                else -> LoadingEntity(LoadingStatus.SUCCESS, true)
            }
        )
    }.launchIn(scope)
}
