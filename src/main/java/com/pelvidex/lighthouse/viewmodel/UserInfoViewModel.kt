/*
 * Updates the user's avatar: it compresses and uploads the picture, stores the returned file path
 * in the profile through UpdateUserInfoFlow, and then reloads user info in the shared store. The
 * user id comes from MMKV storage. When no id is stored, a ConfigHolder(true) event is posted
 * instead of uploading. uploading is a public shared flow that is also exposed read-only as
 * uploadingState.
 */
package com.pelvidex.lighthouse.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.common.bus.ConfigHolder
import app.common.bus.EventBusCore
import app.coroutines.ApplicationViewModel
import app.base.BaseViewModel
import app.startup.Picture
import app.usercenter.UpdateUserInfoFlow
import app.usercenter.UserCenterModel
import com.tencent.mmkv.MMKV
import com.weltevik.lighthouse.hd.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class UserInfoViewModel(
    val userStore: ApplicationViewModel,
    val repository: UserCenterModel,
    application: Application,
) : BaseViewModel(application) {

    val uploading = MutableSharedFlow<Boolean>()
    val uploadingState = uploading.asSharedFlow()

    val userCenterModel get() = repository

    fun updateAvatar(picture: Picture) {
        val kv = MMKV.defaultMMKV()
        // A missing key yields null, which sends control to the run branch at the end.
        val userId = if (!kv.containsKey("userId")) {
            null
        } else {
            kv.decodeString("userId")
        }
        userId?.let { id ->
            viewModelScope.launch {
                // Only the first uploaded file's path is used, and a null result or an empty list
                // yields null.
                val result =
                    compressAndUploadPicture(repository, id, listOf(picture))?.map { it.filePath }
                        ?.firstOrNull()
                // A null, empty or blank path emits the upload_picture_error message on
                // messageChannel, and the profile is not updated.
                if (!result.isNullOrBlank()) {
                    launchFlow(
                        repository.dataFlow(
                            UpdateUserInfoFlow(
                                null,
                                result,
                                repository
                            )
                        ).transformResource(),
                        R.string.upload_avatar,
                        onSuccess = {
                            userStore.loadUserInfo()
                        }
                    )
                } else {
                    messageChannel.emit(getAppContext().getString(R.string.upload_picture_error))
                }
            }

        } ?: run {
            // Reached only when no userId is stored. This ConfigHolder carries true, unlike the
            // no-argument one posted on logout.
            EventBusCore.instance
                .postEvent(ConfigHolder::class.java.name, ConfigHolder(true), 0)
        }


    }


}
