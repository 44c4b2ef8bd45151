/*
 * Emits the success state's key on messageChannel, then posts a new ConfigHolder on EventBusCore,
 * using ConfigHolder's class name as the event key.
 */
package app.coroutines

import app.common.bus.ConfigHolder
import app.common.bus.EventBusCore
import app.remote.resource.Resource
import com.pelvidex.lighthouse.viewmodel.SystemSecurityViewModel

internal class SystemSecurityLogoffCoroutine(private val viewModel: SystemSecurityViewModel) {
    suspend operator fun invoke(scope: Resource.SuccessState<Unit>) {
        viewModel.messageChannel.emit(scope.key)
        EventBusCore.instance.postEvent(ConfigHolder::class.java.name, ConfigHolder(), 0)
    }
}
