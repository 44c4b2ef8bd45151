/*
 * Routes a password-login result: code 101001 emits the account to sendCodeEvents, any other non-1
 * code or null data emits empty_token, and otherwise LoginParams are saved.
 */
package app.coroutines

import app.remote.resource.Resource
import com.pelvidex.lighthouse.entity.login.LoginParams
import com.pelvidex.lighthouse.viewmodel.LoginViewModel
import com.weltevik.lighthouse.hd.R

suspend fun LoginViewModel.PasswordLoginCoroutine(account: String, resource: Resource.SuccessState<*>) =
    if (resource.code == 101001) {
        sendCodeEvents.emit(account)
    } else if (resource.code != 1 || resource.data == null) {
        messageChannel.emit(getAppContext().getString(R.string.empty_token))
    } else {
        saveLoginParams(resource.data as LoginParams)
    }
