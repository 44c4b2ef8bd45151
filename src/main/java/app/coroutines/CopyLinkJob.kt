package app.coroutines

import app.util.AppContext
import com.pelvidex.lighthouse.viewmodel.AddMemberViewModel
import com.weltevik.lighthouse.hd.R

class CopyLinkJob(
    private val viewModel: AddMemberViewModel,
) {

    suspend fun run() {
        // Does nothing until a team code has loaded; the message is sent only if copying
        // succeeded.
        val code = viewModel.teamCodeFlow.value?.joinCode ?: return
        if (AppContext.copyToClipboard(viewModel.appContext, code)) {
            viewModel.messageChannel.emit(viewModel.appContext.getString(R.string.team_code_link_copied))
        }
    }
}
