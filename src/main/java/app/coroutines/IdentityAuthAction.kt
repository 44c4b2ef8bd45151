/*
 * Handles an error result for the identity view model. It emits the error's key as a message, then
 * posts a ConfigHolder built with true on the event bus.
 */
package app.coroutines

import app.common.bus.ConfigHolder
import app.common.bus.EventBusCore
import app.remote.resource.Resource
import com.pelvidex.lighthouse.viewmodel.IdentityViewModel

class IdentityAuthAction(private val viewModel: IdentityViewModel) {

    suspend operator fun invoke(request: Resource.ErrorState<*>) {
        viewModel.messageChannel.emit(request.key)
        val configHolder = ConfigHolder(true)
        EventBusCore.instance.postEvent(
            ConfigHolder::class.java.name,
            configHolder,
            0L
        )
    }
}
