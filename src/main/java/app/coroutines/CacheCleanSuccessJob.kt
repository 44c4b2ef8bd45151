/*
 * After a successful cache clean, posts the localized success message on the view model's message
 * channel and then asks it to recalculate the cache size.
 */
package app.coroutines

import com.pelvidex.lighthouse.viewmodel.SystemGeneralViewModel
import com.weltevik.lighthouse.hd.R

class CacheCleanSuccessJob(
    private val viewModel: SystemGeneralViewModel
) {
    suspend operator fun invoke(it: Boolean) {
        viewModel.messageChannel.emit(viewModel.getAppContext().getString(R.string.clean_cache_successful))
        viewModel.calCacheSize()
    }
}
