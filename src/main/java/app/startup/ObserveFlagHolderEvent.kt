/*
 * Subscribes block to FlagHolder events on the owner's shared EventBusCore, keyed by that holder's
 * class name.
 */
package app.startup

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.common.bus.EventBusCore
import app.common.bus.FlagHolder

suspend fun observeFlagHolderEvent(
    viewModelStoreOwner: ViewModelStoreOwner,
    block: (FlagHolder) -> Unit
) {

    val eventBusCore = ViewModelProvider(viewModelStoreOwner).get(EventBusCore::class.java)

    eventBusCore.observeWithoutLifecycle(FlagHolder::class.java.name, block)

}
