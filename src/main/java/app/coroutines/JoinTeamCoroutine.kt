/*
 * Turns a successful join-team response into UI signals: three listed codes go to the status flow,
 * and any other code shows the joined message and posts a flag event.
 */
package app.coroutines

import app.common.bus.EventBusCore
import app.common.bus.FlagHolder
import app.remote.resource.Resource
import com.pelvidex.lighthouse.viewmodel.ScanCodeViewModel
import com.weltevik.lighthouse.hd.R

class JoinTeamCoroutine(
    private val viewModel: ScanCodeViewModel
) {

    suspend operator fun invoke(response: Resource.SuccessState<*>){
        // Codes 102004-102006 are reported through the status flow
        if (response.code == 102004 || response.code == 102005 || response.code == 102006) {
            viewModel.statusChannel.emit(response.code)
        } else {
            val context = viewModel.getAppContext()
            viewModel.messageChannel.emit(context.getString(R.string.join_and_change_team))
            // Keyed by FlagHolder's class name, which is the key subscribers must use to receive
            // it.
            EventBusCore.instance.postEvent(
                FlagHolder::class.java.name,
                FlagHolder(true),
                0
            )
        }
    }
}
