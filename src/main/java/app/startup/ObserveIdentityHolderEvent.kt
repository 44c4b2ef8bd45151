/*
 * Subscribes block to IdentityHolder events on the owner's shared EventBusCore, keyed by that
 * holder's class name.
 */
package app.startup

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.common.bus.EventBusCore
import app.common.bus.IdentityHolder

suspend fun observeIdentityHolderEvent(
    viewModelStoreOwner: ViewModelStoreOwner,
    block: (IdentityHolder) -> Unit
) {

    val eventBusCore = ViewModelProvider(viewModelStoreOwner).get(EventBusCore::class.java)

    eventBusCore.observeWithoutLifecycle(IdentityHolder::class.java.name, block)

}
