/*
 * On a success result, asks the user info view model's user store to refresh.
 */
package app.coroutines

import app.remote.resource.Resource
import com.pelvidex.lighthouse.viewmodel.UserInfoViewModel

class ClearUserAvatarAction(private val viewModel: UserInfoViewModel) {

    suspend operator fun invoke(result: Resource.SuccessState<*>) {
        viewModel.userStore.refresh()
    }
}
