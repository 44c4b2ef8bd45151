/*
 * Runs the launch sequence. startStep switches the window to full screen, waits two seconds, then
 * either reports that privacy has not been agreed or calls checkUpdate. checkUpdate sends the
 * installed versionName to UpdateFlow and emits an available update. Any other outcome falls
 * through to resolveLaunchState, which picks the state from the MMKV keys firstOpen and userToken.
 * Every outcome is emitted on splashState typed as Any, so collectors must check the type.
 */
package com.pelvidex.lighthouse.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.coroutines.ApplicationViewModel
import app.coroutines.ResizeWindowFullScreenContinuation
import app.coroutines.UpdateState
import app.state.LaunchState
import app.usercenter.ExpiredCodePredicate
import app.usercenter.UpdateFlow
import app.usercenter.UserCenterModel
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class SplashViewModel(
    application: Application,
    val launchRepository: ApplicationViewModel,
    val accountRepository: UserCenterModel,
) : BaseViewModel(application) {

    private val splashChannel: MutableSharedFlow<Any> = MutableSharedFlow()

    val splashState: SharedFlow<Any> = splashChannel.asSharedFlow()

    fun startStep() {
        // Runs in launchRepository's scope, alongside the delay below, and is not cancelled when
        // this ViewModel is cleared.
        launchRepository.viewModelScope.launch {
            ResizeWindowFullScreenContinuation(launchRepository).run()
        }
        // After a fixed 2000 ms delay the privacy dialog is asked for until it is agreed to;
        // otherwise the update check runs. It is cancelled if this ViewModel is cleared first.
        flowOf(2000).onEach {
            delay(it.toLong())
            viewModelScope.launch {
                // decodeBool returns false for a missing key, so an install that never stored
                // agreePrivacy counts as not agreed.
                if (!MMKV.defaultMMKV().decodeBool("agreePrivacy")) splashChannel.emit(UpdateState.NoPrivacyAgreed)
                else checkUpdate()
            }
        }.launchIn(viewModelScope)
    }

    /**
     * An available update is offered first; without one, or when the check fails, the launch state
     * is resolved.
     */
    fun checkUpdate() {
        val context = getAppContext()
        // versionName can be null; it is then sent as an empty string.
        val versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
        launchFlow(accountRepository.dataFlow(ExpiredCodePredicate, UpdateFlow(versionName, accountRepository)).transformResource(),
            onError = { resolveLaunchState(this) },
            onSuccess = {
                val data = it.data
                if (data != null && data.needUpdate()) splashChannel.emit(UpdateState.UpdateAvailable(data))
                else resolveLaunchState(this)
            })
    }


    companion object {
        @JvmStatic
        suspend fun resolveLaunchState(model: SplashViewModel) {
            val local = MMKV.defaultMMKV()
            // Only a stored firstOpen of false counts as a returning launch. Example: key present
            // and false with a non-blank token gives Navigate, with a blank or missing token gives
            // UpdateLoading. A missing key or true gives UpdateIdle.
            if (local.containsKey("firstOpen") && !local.decodeBool("firstOpen")) {
                val localMmkv = MMKV.defaultMMKV()
                val token = if (localMmkv.containsKey("userToken")) {
                    localMmkv.decodeString("userToken")
                } else {
                    null
                }
                if (token.isNullOrBlank()) {
                    model.splashChannel.emit(UpdateState.UpdateLoading)
                } else {
                    model.splashChannel.emit(LaunchState.Navigate)
                }
            } else {
                model.splashChannel.emit(UpdateState.UpdateIdle)
            }
            val mmkvTwo = MMKV.defaultMMKV()
            // The flag is written only after the state is emitted, so the first launch gets
            // UpdateIdle and every later one reaches the token check.
            if (!mmkvTwo.containsKey("firstOpen") || mmkvTwo.decodeBool("firstOpen")) {
                mmkvTwo.encode("firstOpen", false)
            }
        }
    }
}
