package com.pelvidex.lighthouse.viewmodel

import android.app.Application
import app.base.BaseViewModel
import app.coroutines.ApplicationViewModel
import app.usercenter.UserCenterModel
import com.pelvidex.lighthouse.entity.LoadingEntity
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import loading.LoadingHost

class ChangeTeamViewModel(
    private val userInfo: ApplicationViewModel,
    private val repository: UserCenterModel,
    application: Application
) : BaseViewModel(application), LoadingHost {
    /**
     * No replay: loading states emitted before a collector subscribes are dropped.
     */
    private val _loadingState = MutableSharedFlow<LoadingEntity>()
    val loadingState = _loadingState.asSharedFlow()
    private val loadingCache = HashMap<Int, LoadingEntity>()
    /**
     * Returns the same map instance every time, so changes through it persist.
     */
    override fun loadingMap(): HashMap<Int, LoadingEntity> {
        return loadingCache
    }
}
