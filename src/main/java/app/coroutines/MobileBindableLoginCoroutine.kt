/*
 * Routes a WeChat-register success three ways: null data emits an error message, code 101011 binds
 * the mobile and logs in, and any other code emits a MobileBindAction.
 */
package app.coroutines

import app.remote.resource.Resource
import com.pelvidex.lighthouse.viewmodel.WechatRegisterViewModel
import com.weltevik.lighthouse.hd.R

suspend fun WechatRegisterViewModel.MobileBindableLoginCoroutine(account: String, resource: Resource.SuccessState<*>) =
    if (resource.data == null) {
        messageChannel.emit(getAppContext().getString(R.string.empty_api_data))
    } else if (resource.code == 101011) {
        bindMobileAndLogin(account, resource.data as String)
    } else {
        resourceChannel.emit(MobileBindAction(account, resource.data as String))
    }
