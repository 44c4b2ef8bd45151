/*
 * Backs the About Us screen's update check by reading the installed version name, running an
 * update query through the user-center repository, and publishing the result only when it says an
 * update is needed. Screens collect updateFlow to react, and refresh does the same work as
 * checkUpdate.
 */
package com.pelvidex.lighthouse.viewmodel

import android.app.Application
import app.base.BaseViewModel
import com.pelvidex.lighthouse.entity.splash.UpdateEntity
import com.weltevik.lighthouse.hd.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import app.usercenter.ExpiredCodePredicate
import app.usercenter.UpdateFlow
import app.usercenter.UserCenterModel

/**
 * 关于我们
 */
class AboutUsViewModel(private val updateRepository: UserCenterModel, app: Application) : BaseViewModel(app) {

    private val updateEvents: MutableSharedFlow<UpdateEntity> = MutableSharedFlow()

    val updateFlow: SharedFlow<UpdateEntity> = updateEvents.asSharedFlow()

    fun refresh() = checkUpdate()

    fun checkUpdate() {
        val versionName = getAppContext().packageManager.getPackageInfo(getAppContext().packageName, 0).versionName
        launchFlow(
            updateRepository.dataFlow(ExpiredCodePredicate, UpdateFlow(versionName, updateRepository)).transformResource(),
            R.string.checking_update,
            onSuccess = {
                it.data?.let { data ->
                    if (data.needUpdate()) {
                        // The shared flow has no replay, so an update found while nothing is
                        // collecting is dropped, not delivered later.
                        updateEvents.emit(data)
                    }
                }
            }
        )
    }
}
