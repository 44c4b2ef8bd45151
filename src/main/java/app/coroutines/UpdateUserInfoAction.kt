/*
 * On a success result, refreshes the user store first, then emits true to the view model's
 * uploading flow.
 */
package app.coroutines

import app.remote.resource.Resource
import com.pelvidex.lighthouse.viewmodel.UserInfoViewModel

class UpdateUserInfoAction(private val viewModel: UserInfoViewModel) {

    suspend operator fun invoke(result: Resource.SuccessState<*>) {
        viewModel.userStore.refresh()
        viewModel.uploading.emit(true)
    }
}
