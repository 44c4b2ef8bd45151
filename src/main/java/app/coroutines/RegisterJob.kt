/*
 * Handles a successful register response: with no data it posts the empty-token message; otherwise
 * it reads the data as LoginParams, stores the userId and token in the default MMKV store, then
 * emits a MobileInput login event with the mobile this job was built with.
 */
package app.coroutines

import app.remote.resource.Resource
import com.pelvidex.lighthouse.entity.login.LoginParams
import com.pelvidex.lighthouse.viewmodel.RegisterViewModel
import com.tencent.mmkv.MMKV
import com.weltevik.lighthouse.hd.R

class RegisterJob(
    private val viewModel: RegisterViewModel,
    private val mobile: String
) {
    suspend operator fun invoke(result: Resource.SuccessState<Any?>) {
        if (result.data == null) {
            val error = viewModel.getAppContext().getString(R.string.empty_token)
            viewModel.messageChannel.emit(error)
        } else {
            // The cast throws ClassCastException if data is not LoginParams, before any key is
            // written.
            val loginParams = result.data as LoginParams
            val userId = loginParams.userId
            val mmkv = MMKV.defaultMMKV()
            // A null or blank userId is removed instead of stored; the token follows the same
            // rule.
            if (userId != null && !userId.isBlank()) {
                mmkv.encode("userId", userId)
            } else {
                mmkv.removeValueForKey("userId")
            }

            val token = loginParams.token
            val mmkv1 = MMKV.defaultMMKV()
            if (token != null && !token.isBlank()) {
                mmkv1.encode("userToken", token)
            } else {
                mmkv1.removeValueForKey("userToken")
            }

            // Emitted only after both keys have been written or removed.
            viewModel.loginEvents.emit(LoginEvent.MobileInput(mobile))
        }
    }
}
