/*
 * Switches the signed-in user to another team through the repository and runs ChangeTeamCoroutine
 * once the switch succeeds. As a LoadingHost it hands out loadingMap, backed by one private
 * HashMap, so entries written through it last for the view model's life.
 */
package com.pelvidex.lighthouse.viewmodel

import android.app.Application
import app.base.BaseViewModel
import app.coroutines.ApplicationViewModel
import app.coroutines.ChangeTeamCoroutine
import com.weltevik.lighthouse.hd.R
import app.usercenter.UserCenterModel
import com.pelvidex.lighthouse.entity.LoadingEntity
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import app.loading.LoadingHost

class ChangeTeamViewModel(
    val userInfo: ApplicationViewModel,
    @JvmField val repository: UserCenterModel,
    application: Application
) : BaseViewModel(application), LoadingHost {
    private val _loadingState = MutableSharedFlow<LoadingEntity>()
    val loadingState = userInfo.loadingState.asSharedFlow()
    private val loadingCache = HashMap<Int, LoadingEntity>()

    fun changeTeam(teamId: String?) {
        launchFlow(repository.changeTeam(teamId).transformResource(), R.string.change_identity,
            onSuccess = { ChangeTeamCoroutine() })
    }
    /**
     * Returns the same map instance every time, not a copy.
     */
    override val loadingMap: HashMap<Int, LoadingEntity> get() {
        return loadingCache
    }
}
