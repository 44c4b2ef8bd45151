/*
 * Starts the view model's countdown through a call that does not suspend.
 */
package app.coroutines

import com.pelvidex.lighthouse.viewmodel.WechatRegisterViewModel

fun WechatRegisterViewModel.WechatRegisterSendCodeCoroutine() = startCountdown()
