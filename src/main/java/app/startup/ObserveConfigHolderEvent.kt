/*
 * Subscribes block to ConfigHolder events on the EventBusCore held by the given owner, using the
 * holder's class name as key.
 */
package app.startup

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.common.bus.ConfigHolder
import app.common.bus.EventBusCore

suspend fun observeConfigHolderEvent(
    viewModelStoreOwner: ViewModelStoreOwner,
    block: (ConfigHolder) -> Unit
) {

    // Going through ViewModelProvider returns the same bus instance for everyone who uses this
    // owner.
    val eventBusCore = ViewModelProvider(viewModelStoreOwner).get(EventBusCore::class.java)

    eventBusCore.observeWithoutLifecycle(ConfigHolder::class.java.name, block)

}
