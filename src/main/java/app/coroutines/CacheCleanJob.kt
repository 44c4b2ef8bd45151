/*
 * Clears the app's internal cache directory through the view model's recursive delete, then emits
 * true on the flow collector once the delete returns.
 */
package app.coroutines

import com.pelvidex.lighthouse.viewmodel.SystemGeneralViewModel
import kotlinx.coroutines.flow.FlowCollector

class CacheCleanJob(
    private val viewModel: SystemGeneralViewModel
) {
    suspend operator fun invoke(flowCollector: FlowCollector<Boolean>) {
        val internalCacheDirectory = viewModel.getAppContext().cacheDir
        viewModel.deleteRecursively(internalCacheDirectory)
        flowCollector.emit(true)
    }
}
