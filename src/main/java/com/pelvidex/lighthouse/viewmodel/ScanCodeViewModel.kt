/*
 * Handles scanned or picked QR codes. handleScanResult runs the text through HandleScanResultJob
 * and ScanResultFlow, then a join-team lookup. decodeQrcodeImage decodes an image off the main
 * thread and feeds the text back into handleScanResult. The web-login methods validate a token and
 * confirm the login, showing loading through loadingChannel. Results leave through many
 * SharedFlows, each paired with a read-only view.
 */
package com.pelvidex.lighthouse.viewmodel

import android.app.Application
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.coroutines.DecodeQrcodeFailureAction
import app.coroutines.DecodeQrcodeImageFlow
import app.coroutines.HandleScanResultDelay
import app.coroutines.HandleScanResultJob
import app.coroutines.JoinTeamCoroutine
import app.coroutines.JoinTeamResultCoroutine
import app.coroutines.QrcodeDecodeFlow
import app.coroutines.ScanResultErrorCoroutine
import app.coroutines.ScanResultFlow
import app.coroutines.ScanResultJoinCoroutine
import app.coroutines.WebLoginStatusJob
import app.coroutines.WebQrcodeValidTask
import app.loading.LoadingHost
import app.usercenter.Code102Check
import app.usercenter.QrcodeLoginFlow
import app.usercenter.UserCenterModel
import app.usercenter.joinTeamFlow
import com.google.gson.Gson
import com.pelvidex.lighthouse.entity.LoadingEntity
import com.pelvidex.lighthouse.entity.camera.QrcodeEntity
import com.pelvidex.lighthouse.entity.team.TeamNameEntity
import com.weltevik.lighthouse.hd.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlin.jvm.internal.Ref

class ScanCodeViewModel(
    val repository: UserCenterModel,
    val gson: Gson,
    application: Application,
) : BaseViewModel(application), LoadingHost {

    var scanning = false

    /**
     * Built with default arguments, these flows keep no replay, so a value emitted while nothing
     * collects is lost. emit also suspends until every current collector has taken it.
     */
    val scanFlagChannel: MutableSharedFlow<Boolean> = MutableSharedFlow()

    val qrcodeChannel: MutableSharedFlow<QrcodeEntity> = MutableSharedFlow()

    val resultChannel: MutableSharedFlow<Boolean> = MutableSharedFlow()

    val statusChannel: MutableSharedFlow<Int> = MutableSharedFlow()

    val teamNameChannel: MutableSharedFlow<TeamNameEntity> = MutableSharedFlow()

    private val codeTextChannel: MutableSharedFlow<String> = MutableSharedFlow()

    val messageStateChannel: MutableSharedFlow<Pair<Boolean, String?>> = MutableSharedFlow()

    val flagChannel: MutableSharedFlow<Boolean> = MutableSharedFlow()

    val loadingChannel: MutableSharedFlow<LoadingEntity> = MutableSharedFlow()

    val qrcodeSignal: MutableSharedFlow<QrcodeEntity> = MutableSharedFlow()

    val scanFlagState: SharedFlow<Boolean> = scanFlagChannel.asSharedFlow()

    val qrcodeState: SharedFlow<QrcodeEntity> = qrcodeChannel.asSharedFlow()

    val resultState: SharedFlow<Boolean> = resultChannel.asSharedFlow()

    val statusState: SharedFlow<Int> = statusChannel.asSharedFlow()

    val teamNameState: SharedFlow<TeamNameEntity> = teamNameChannel.asSharedFlow()

    val codeTextState: SharedFlow<String> = codeTextChannel.asSharedFlow()

    val messageState: SharedFlow<Pair<Boolean, String?>> = messageStateChannel.asSharedFlow()

    val flagState: SharedFlow<Boolean> = flagChannel.asSharedFlow()

    val loadingState: SharedFlow<LoadingEntity> = loadingChannel.asSharedFlow()

    val qrcodeStateFlow: SharedFlow<QrcodeEntity> = qrcodeSignal.asSharedFlow()

    /**
     * Same flow as resultState, under the name the image-closing side collects.
     */
    val closeImageState get() = resultState

    private val loadingByCode: HashMap<Int, LoadingEntity> = hashMapOf()

    /**
     * Returns the one backing map, so entries put there stay across calls.
     */
    override val loadingMap: HashMap<Int, LoadingEntity> get() {
        return loadingByCode
    }

    /**
     * Web-login and operator codes go to qrcodeState and qrcodeStateFlow; a join-team code looks up
     * the team name. The frame is closed half a second after the handling ends, unless the lookup
     * answered with a dialog: then the dialog's button closes it.
     */
    @OptIn(FlowPreview::class)
    fun handleScanResult(text: String?) {
        // Held in a Ref so HandleScanResultJob, ScanResultJoinCoroutine and
        // JoinTeamResultCoroutine share one element during a single scan; each call starts with
        // its own, set to an empty string.
        val teamCode = Ref.ObjectRef<String>().apply { element = "" }
        // A local captured by the callbacks, so every call starts with false. The delayed close is
        // skipped only if onSuccess runs before onCompletion.
        var asked = false
        // flatMapConcat maps each value from ScanResultFlow to the flow from
        // ScanResultJoinCoroutine and collects those one after another, in order. It needs the
        // FlowPreview opt-in.
        launchFlow(ScanResultFlow(flow { HandleScanResultJob(text, this@ScanCodeViewModel, teamCode).run(this) }, this)
            .flatMapConcat { ScanResultJoinCoroutine(it, teamCode) }.transformResource(),
            onCompletion = { if (!asked) HandleScanResultDelay(this)() },
            onError = { ScanResultErrorCoroutine() },
            onSuccess = { asked = true; JoinTeamResultCoroutine(this, teamCode)(it) })
    }

    fun handleJoinTeamResult(teamCode: String?) {
        // A null code is sent as an empty string. The request is wrapped with Code102Check, and a
        // success goes to JoinTeamCoroutine.
        launchFlow(repository.requestFlow(Code102Check) { repository.joinTeamFlow(teamCode.orEmpty()) }.transformResource(),
            R.string.join_team, onSuccess = { JoinTeamCoroutine(this)(it) })
    }

    fun handleWebQrcode(qrcode: QrcodeEntity) {
        // A missing token is sent as an empty string. bindLoading ties the request's loading to
        // loadingChannel.
        launchFlow(repository.dataFlow(QrcodeLoginFlow(qrcode.token.orEmpty(), repository)).transformResource().bindLoading(loadingChannel),
            onSuccess = { WebLoginStatusJob(this)(it) })
    }

    fun verifyWebQrcode(appId: String?, token: String?) {
        // appId and token are passed on unchanged, even when null.
        launchFlow(repository.qrcodeInvalidFlow(appId, token).transformResource().bindLoading(loadingChannel),
            onSuccess = { WebQrcodeValidTask(this)(it) })
    }

    fun decodeQrcodeImage(uri: Uri) {
        // flowOn moves only the upstream decode onto Dispatchers.IO; onEach and catch run in
        // viewModelScope. Because catch sits below onEach, it also receives exceptions thrown by
        // handleScanResult. This flow bypasses launchFlow, so no loading text is passed.
        QrcodeDecodeFlow(flow { DecodeQrcodeImageFlow(this@ScanCodeViewModel, uri)(this) }, this).flowOn(Dispatchers.IO)
            .onEach { handleScanResult(it) }.catch { DecodeQrcodeFailureAction(this@ScanCodeViewModel)(this, it) }.launchIn(viewModelScope)
    }
}
