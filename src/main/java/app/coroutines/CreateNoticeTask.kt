/*
 * On a success result, emits its key to the view model's message channel, then true to
 * refreshEvents.
 */
package app.coroutines

import app.remote.resource.Resource
import com.pelvidex.lighthouse.viewmodel.NoticeViewModel

class CreateNoticeTask(
    private val viewModel: NoticeViewModel
) {
    suspend operator fun invoke(result: Resource.SuccessState<*>) {
        viewModel.messageChannel.emit(result.key)
        viewModel.refreshEvents.emit(true)
    }
}
