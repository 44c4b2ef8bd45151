package com.pelvidex.lighthouse.viewmodel

import android.app.Application
import app.base.BaseViewModel
import app.loading.LoadingHost
import app.usercenter.UserCenterModel
import com.google.gson.Gson
import com.pelvidex.lighthouse.entity.LoadingEntity
import com.pelvidex.lighthouse.entity.camera.QrcodeEntity
import com.pelvidex.lighthouse.entity.team.TeamNameEntity
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Each channel below is a MutableSharedFlow with no replay or buffer. A value reaches only
 * collectors active when it is emitted, and emit waits for them.
 */
class ScanCodeViewModel(
    val repository: UserCenterModel,
    val gson: Gson,
    application: Application,
) : BaseViewModel(application), LoadingHost {

    var scanning = false

    private val scanFlagChannel: MutableSharedFlow<Boolean> = MutableSharedFlow()

    private val qrcodeChannel: MutableSharedFlow<QrcodeEntity> = MutableSharedFlow()

    private val resultChannel: MutableSharedFlow<Boolean> = MutableSharedFlow()

    private val statusChannel: MutableSharedFlow<Int> = MutableSharedFlow()

    private val teamNameChannel: MutableSharedFlow<TeamNameEntity> = MutableSharedFlow()

    private val codeTextChannel: MutableSharedFlow<String> = MutableSharedFlow()

    private val messageChannel2: MutableSharedFlow<Pair<Boolean, String>> = MutableSharedFlow()

    private val flagChannel: MutableSharedFlow<Boolean> = MutableSharedFlow()

    /**
     * Kept apart from loadingByCode, so emitting here does not change the map.
     */
    private val loadingChannel: MutableSharedFlow<LoadingEntity> = MutableSharedFlow()

    /**
     * Kept apart from qrcodeChannel, so values sent here reach qrcodeStateFlow collectors only,
     * not qrcodeState.
     */
    private val qrcodeSignal: MutableSharedFlow<QrcodeEntity> = MutableSharedFlow()

    val scanFlagState: SharedFlow<Boolean> = scanFlagChannel.asSharedFlow()

    val qrcodeState: SharedFlow<QrcodeEntity> = qrcodeChannel.asSharedFlow()

    val resultState: SharedFlow<Boolean> = resultChannel.asSharedFlow()

    val statusState: SharedFlow<Int> = statusChannel.asSharedFlow()

    val teamNameState: SharedFlow<TeamNameEntity> = teamNameChannel.asSharedFlow()

    val codeTextState: SharedFlow<String> = codeTextChannel.asSharedFlow()

    val messageState: SharedFlow<Pair<Boolean, String>> = messageChannel2.asSharedFlow()

    val flagState: SharedFlow<Boolean> = flagChannel.asSharedFlow()

    val loadingState: SharedFlow<LoadingEntity> = loadingChannel.asSharedFlow()

    val qrcodeStateFlow: SharedFlow<QrcodeEntity> = qrcodeSignal.asSharedFlow()

    /**
     * loadingMap() hands out this map itself, not a copy, so entries added or removed through it
     * persist for this ViewModel's lifetime.
     */
    private val loadingByCode: HashMap<Int, LoadingEntity> = hashMapOf()

    override fun loadingMap(): HashMap<Int, LoadingEntity> {
        return loadingByCode
    }
}
