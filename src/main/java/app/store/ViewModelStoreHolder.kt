package app.store

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * The app-wide store: EventBusCore's posters and the start-up observers both take the bus from
 * here, so they share one instance.
 */
object ViewModelStoreHolder : ViewModelStoreOwner {
    override val viewModelStore = ViewModelStore()
}
