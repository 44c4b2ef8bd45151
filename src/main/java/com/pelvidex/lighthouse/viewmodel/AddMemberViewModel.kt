/*
 * Drives the add-member screen: it fetches or regenerates the join code for the current user's
 * team, copies it to the clipboard, loads a QR code image, and prepares invite links for sharing
 * to WeChat. Team code results land in teamCodeFlow, which screens observe through teamCodeState,
 * and one-off messages go out through messageChannel. Creating a code reports progress on
 * loadingEvents, but refreshing one does not.
 */
package com.pelvidex.lighthouse.viewmodel

import android.app.Application
import android.graphics.Bitmap
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import coil.Coil
import coil.request.ImageRequest
import com.pelvidex.lighthouse.entity.LoadingEntity
import com.pelvidex.lighthouse.entity.member.ShareTeamEntity
import com.pelvidex.lighthouse.entity.member.TeamCodeEntity
import com.weltevik.lighthouse.hd.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.coroutines.ApplicationViewModel
import app.coroutines.ShareUrl2WechatJob
import app.coroutines.TeamInviteUrlTask
import app.loading.LoadingHost
import app.startup.WechatApi
import app.usercenter.CreateTeamCodeFlow
import app.usercenter.RefreshTeamCodeFlow
import app.usercenter.UserCenterModel
import app.usercenter.teamInviteUrlFlow
import util.copyText2Clipboard

class AddMemberViewModel(private val teamRepository: ApplicationViewModel,
                                  app: Application,
                                  private val memberRepository: UserCenterModel) :
    BaseViewModel(app), LoadingHost {

    val teamCodeFlow: MutableStateFlow<TeamCodeEntity?> = MutableStateFlow(null)

    val shareTeamFlow: MutableStateFlow<ShareTeamEntity?> = MutableStateFlow(null)

    val wechatInstalledEvents: MutableSharedFlow<Boolean> = MutableSharedFlow()

    val loadingEvents: MutableSharedFlow<LoadingEntity> = MutableSharedFlow()

    override val loadingMap: HashMap<Int, LoadingEntity> = HashMap()

    val loadingFlow: SharedFlow<LoadingEntity> = loadingEvents.asSharedFlow()

    val teamCodeState: StateFlow<TeamCodeEntity?> = teamCodeFlow.asStateFlow()

    val wechatInstalledFlow: SharedFlow<Boolean> = wechatInstalledEvents.asSharedFlow()

    val userRepository get() = teamRepository

    fun copy() = copyCode2Clipboard()

    fun retryGetTeamCode() = createTeamCode()

    /**
     * Loads the invite link; the share dialog opens once it arrives.
     */
    fun share(title: String) {
        // On success the invite URL result goes to TeamInviteUrlTask along with this view model
        // and the current user id, which is an empty string when the id is null.
        launchFlow(memberRepository.dataFlow { memberRepository.teamInviteUrlFlow() }.transformResource(),
            onSuccess = { TeamInviteUrlTask(teamRepository.user.value.userId.orEmpty(), this)(it) })
    }

    suspend fun shareToWechat() = ShareUrl2WechatJob(this)()

    fun copyCode2Clipboard() = viewModelScope.launch {
        // If no join code has loaded yet, copying does nothing. The confirmation message is
        // emitted only when copyText2Clipboard reports success.
        val code = teamCodeFlow.value?.joinCode ?: return@launch
        if (getAppContext().copyText2Clipboard(code)) {
            messageChannel.emit(getAppContext().getString(R.string.team_code_copied))
        }
    }

    fun createTeamCode() {
        // A missing team id becomes an empty string and is still sent with the request.
        val teamId = teamRepository.userState.value.teamId.orEmpty()
        launchFlow(
            memberRepository.dataFlow(CreateTeamCodeFlow(teamId, memberRepository)).transformResource().bindLoading(loadingEvents),
            onSuccess = { teamCodeFlow.emit(it.data) }
        )
    }

    /**
     * When WeChat is missing, this emits an install hint as a side effect and still returns false,
     * so the caller can stop the share.
     */
    suspend fun isWechatInstalled(): Boolean = WechatApi.api().isWXAppInstalled().also {
        if (it.not()) {
            messageChannel.emit(getAppContext().getString(R.string.wechat_install_hint))
        }
    }

    suspend fun loadQrCode(value: String?): Bitmap {
        val request = ImageRequest.Builder(getAppContext())
            .data(value)
            .allowHardware(true)
            .size(100)
            .build()
        // The !! throws when the Coil result has no drawable, such as after a failed load, so
        // callers must be ready for the exception. size(100) asks for a 100 by 100 pixel image.
        return Coil.imageLoader(getAppContext()).execute(request).drawable!!.toBitmap()
    }

    /**
     * Unlike createTeamCode, this request is not bound to loadingEvents, so no loading state is
     * emitted while it runs.
     */
    fun refreshTeamCode() {
        val teamId = teamRepository.userState.value.teamId.orEmpty()
        launchFlow(
            memberRepository.dataFlow(RefreshTeamCodeFlow(teamId, memberRepository)).transformResource(),
            onSuccess = { teamCodeFlow.emit(it.data) }
        )
    }
}
