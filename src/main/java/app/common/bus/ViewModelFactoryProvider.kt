/*
 * Returns the AndroidViewModelFactory for AppContext's application; EventBusCore uses this factory
 * to create its singleton.
 */
package app.common.bus

import androidx.lifecycle.ViewModelProvider
import app.AppContext

object ViewModelFactoryProvider : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return ViewModelProvider.AndroidViewModelFactory.getInstance(
            AppContext.application
        )
    }
}
