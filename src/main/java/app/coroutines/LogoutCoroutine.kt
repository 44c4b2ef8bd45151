/*
 * Posts a new ConfigHolder on the event bus under the ConfigHolder class name.
 */
package app.coroutines

import app.common.bus.ConfigHolder
import app.common.bus.EventBusCore

suspend fun logoutCoroutine() {
    EventBusCore.instance.postEvent(ConfigHolder::class.java.name, ConfigHolder(), 0L)
}
