/*
 * Error handler for saving the team code image: whatever the throwable, it emits the localized
 * save-failed message to the view model.
 */
package app.coroutines

import com.pelvidex.lighthouse.viewmodel.AddMemberViewModel
import com.weltevik.lighthouse.hd.R
import kotlinx.coroutines.flow.FlowCollector

internal class SaveTeamCodeErrorHandler(
    private val viewModel: AddMemberViewModel
) {

    suspend operator fun invoke(collector: FlowCollector<*>, throwable: Throwable) {
        viewModel.messageChannel.emit(viewModel.getAppContext().getString(R.string.bitmap_save_failed))
    }
}
