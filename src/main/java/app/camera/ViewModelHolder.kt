package app.camera

import app.base.BaseViewModel

/**
 * Exposes a typed view model.
 */
interface ViewModelHolder<VM: BaseViewModel> {

    val viewModel: VM
}
