/*
 * On a successful unbind result, emits the localized unbind-WeChat success string to the message
 * channel, then calls the view model's hasBindWechat.
 */
package app.coroutines

import app.remote.resource.Resource
import com.pelvidex.lighthouse.viewmodel.SystemSecurityViewModel
import com.weltevik.lighthouse.hd.R

class UnbindWechatJob(private val viewModel: SystemSecurityViewModel) {

    suspend operator fun invoke(result: Resource.SuccessState<*>) {
        viewModel.messageChannel.emit(
            viewModel.getAppContext().getString(R.string.unbind_wechat_successful)
        )
        viewModel.hasBindWechat()
    }
}
