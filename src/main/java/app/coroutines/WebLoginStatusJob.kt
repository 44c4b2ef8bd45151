/*
 * On a successful web login status result, emits true on the model's flagChannel.
 */
package app.coroutines

import app.remote.resource.Resource
import com.pelvidex.lighthouse.viewmodel.ScanCodeViewModel

class WebLoginStatusJob(
    private val model: ScanCodeViewModel
) {
    suspend operator fun invoke(result: Resource.SuccessState<*>) {
        model.flagChannel.emit(true)
    }
}
