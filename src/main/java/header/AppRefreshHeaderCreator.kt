/*
 * Builds the pull-to-refresh header for refresh layouts that use this creator: a bare ProgressBar,
 * wrapped so that it meets the RefreshHeader interface.
 */
package header

import android.content.Context
import android.widget.ProgressBar
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator
import com.scwang.smart.refresh.layout.wrapper.RefreshHeaderWrapper

/** Pull-to-refresh header: a spinner. */
object AppRefreshHeaderCreator : DefaultRefreshHeaderCreator {
    /**
     * Makes a new ProgressBar on each call, so each refresh layout gets its own view.
     */
    override fun createRefreshHeader(context: Context, layout: RefreshLayout): RefreshHeader =
        RefreshHeaderWrapper(ProgressBar(context))
}
