/*
 * After a password change, this sends a success message to the view model's message channel and
 * waits 300 ms. It then posts ConfigHolder(false) to the event bus, keyed by ConfigHolder's class
 * name.
 */
package app.coroutines

import app.common.bus.ConfigHolder
import app.common.bus.EventBusCore
import com.pelvidex.lighthouse.viewmodel.ChangePasswordViewModel
import com.weltevik.lighthouse.hd.R
import kotlinx.coroutines.delay

class ChangePasswordJob(
    private val viewModel: ChangePasswordViewModel,
) {

    suspend fun run() {
        viewModel.messageChannel.emit(viewModel.getAppContext().getString(R.string.change_password_successful))
        delay(300)
        EventBusCore.instance.postEvent(
            ConfigHolder::class.java.name,
            ConfigHolder(false),
            0L
        )
    }
}
