/*
 * Handles a code-login success: a null payload emits the empty_token message, and any other
 * payload is saved as LoginParams.
 */
package app.coroutines

import app.remote.resource.Resource
import com.pelvidex.lighthouse.entity.login.LoginParams
import com.pelvidex.lighthouse.viewmodel.LoginViewModel
import com.weltevik.lighthouse.hd.R

suspend fun LoginViewModel.LoginCodeCoroutine(resource: Resource.SuccessState<*>) =
    if (resource.data == null) {
        messageChannel.emit(getAppContext().getString(R.string.empty_token))
    } else {
        saveLoginParams(resource.data as LoginParams)
    }
