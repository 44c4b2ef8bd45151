/*
 * Reports a failed cache clean by emitting the localized clean-cache error string on the view
 * model's message channel, leaving the flow itself untouched.
 */
package app.coroutines

import com.pelvidex.lighthouse.viewmodel.SystemGeneralViewModel
import com.weltevik.lighthouse.hd.R
import kotlinx.coroutines.flow.FlowCollector

class CacheCleanErrorJob(
    private val viewModel: SystemGeneralViewModel
) {
    suspend operator fun invoke(flowCollector: FlowCollector<Boolean>, it: Throwable) {
        viewModel.messageChannel.emit(viewModel.getAppContext().getString(R.string.clean_cache_error))
    }
}
