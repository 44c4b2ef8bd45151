/*
 * Handles a successful change-mobile result. It emits the localized change-mobile success text to
 * the view model's message channel, then posts a ConfigHolder built with false on the event bus.
 */
package app.coroutines

import app.common.bus.ConfigHolder
import app.common.bus.EventBusCore
import app.remote.resource.Resource
import com.pelvidex.lighthouse.viewmodel.ChangeMobileViewModel
import com.weltevik.lighthouse.hd.R

class ChangeMobileAction(private val viewModel: ChangeMobileViewModel) {

    suspend operator fun invoke(result: Resource.SuccessState<*>) {
        viewModel.messageChannel.emit(viewModel.getAppContext().getString(R.string.change_mobile_success))
        val configHolder = ConfigHolder(false)
        // The event is keyed by ConfigHolder's fully qualified class name, so subscribers must
        // listen under that same key.
        EventBusCore.instance.postEvent(
            ConfigHolder::class.java.name,
            configHolder,
            0L
        )
    }
}
