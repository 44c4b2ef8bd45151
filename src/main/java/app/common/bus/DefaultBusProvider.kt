/*
 * Returns the shared store from ViewModelStoreHolder, which holds the event bus singleton.
 */
package app.common.bus

import androidx.lifecycle.ViewModelStore
import app.store.ViewModelStoreHolder

object DefaultBusProvider : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ViewModelStoreHolder.viewModelStore
}
