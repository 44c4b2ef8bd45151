/*
 * Emits the wechat_bind_successful message on messageChannel, then calls hasBindWechat. The call
 * comes only after the emit returns.
 */
package app.coroutines

import com.pelvidex.lighthouse.viewmodel.SystemSecurityViewModel
import com.weltevik.lighthouse.hd.R

internal class SystemSecurityBindWechatCoroutine(private val viewModel: SystemSecurityViewModel) {
    suspend operator fun invoke() {
        viewModel.messageChannel.emit(viewModel.getAppContext().getString(R.string.wechat_bind_successful))
        viewModel.hasBindWechat()
    }
}
