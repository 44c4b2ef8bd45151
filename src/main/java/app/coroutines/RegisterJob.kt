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
        // Null data is reported as an empty token, and no login event is sent.
        if (result.data == null) {
            val error = viewModel.getAppContext().getString(R.string.empty_token)
            viewModel.messageChannel.emit(error)
        } else {
            val loginParams = result.data as LoginParams
            val userId = loginParams.userId
            val mmkv = MMKV.e()
            // A null or blank userId takes the j branch instead of g; the token follows the same
            // rule.
            if (userId != null && !userId.isBlank()) {
                mmkv.g("userId", userId)
            } else {
                mmkv.j("userId")
            }

            val token = loginParams.token
            val mmkv1 = MMKV.e()
            if (token != null && !token.isBlank()) {
                mmkv1.g("userToken", token)
            } else {
                mmkv1.j("userToken")
            }

            // Emitted only after both values have been handled.
            viewModel.loginEvents.emit(LoginEvent.MobileInput(mobile))
        }
    }
}
