/*
 * Copies the current team join code to the clipboard and reports success through the view model's
 * message channel.
 */
package app.coroutines

import com.pelvidex.lighthouse.viewmodel.AddMemberViewModel
import com.weltevik.lighthouse.hd.R
import util.copyText2Clipboard

internal class CopyLinkJob(
    private val viewModel: AddMemberViewModel,
) {

    suspend fun run() {
        // If there is no team code or no join code, this returns without copying anything or
        // showing a message.
        val code = viewModel.teamCodeFlow.value?.joinCode ?: return
        if (viewModel.getAppContext().copyText2Clipboard(code)) {
            viewModel.messageChannel.emit(viewModel.getAppContext().getString(R.string.team_code_link_copied))
        }
    }
}
