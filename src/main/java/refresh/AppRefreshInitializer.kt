package refresh

import android.content.Context
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.DefaultRefreshInitializer

/** Lists page through Paging, so the refresh layout only pulls to refresh. */
object AppRefreshInitializer : DefaultRefreshInitializer {
    override fun initialize(context: Context, layout: RefreshLayout) {
        layout.setEnableLoadMore(false)
    }
}
