package app.camera

import app.base.BaseViewModel

/**
 * Exposes a typed view model and a way to clear it.
 */
interface ViewModelHolder<VM: BaseViewModel> {

    fun clearViewModel()

    val viewModel: VM
}
