/*
 * Submits user feedback with optional pictures. feedback runs in viewModelScope: it needs a stored
 * user id, uploads any pictures to get their paths, needs the user's relationId, reads the app's
 * version name, and then runs the repository's FeedbackFlow through launchFlow. A success emits 1
 * on feedbackState, and each missing prerequisite ends the call early.
 */
package com.pelvidex.lighthouse.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.common.bus.ConfigHolder
import app.common.bus.EventBusCore
import app.coroutines.ApplicationViewModel
import app.startup.Picture
import app.usercenter.FeedbackFlow
import app.usercenter.UserCenterModel
import com.tencent.mmkv.MMKV
import com.weltevik.lighthouse.hd.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class FeedbackViewModel(
    private val userInfo: ApplicationViewModel,
    application: Application,
    val repository: UserCenterModel
) : BaseViewModel(application) {
    private val _feedbackState = MutableSharedFlow<Any>()
    val feedbackState = _feedbackState.asSharedFlow()

    fun feedback(description: String, pictures: List<Picture>?) {
        viewModelScope.launch {
            val userId = MMKV.defaultMMKV().let {
                if (it.containsKey("userId")) {
                    it.decodeString("userId")
                } else null
            }
            // A missing userId posts a ConfigHolder(true) event, keyed by that class's name with
            // zero delay, instead of sending feedback.
            if (userId == null) {
                EventBusCore.instance.postEvent(ConfigHolder::class.java.name, ConfigHolder(true), 0L)
                return@launch
            }

            // A null or empty picture list sends null urls; otherwise a null upload result aborts
            // the submission, and a picture without filePath contributes an empty string.
            val urls = if (pictures.isNullOrEmpty()) {
                null
            } else {
                val compressPictures =
                    compressAndUploadPicture(repository, userId, pictures) ?: return@launch
                compressPictures.map { it.filePath ?: "" }
            }

            // Without a relationId the call returns silently, after any pictures have already been
            // uploaded.
            val relationId = userInfo.user.value.relationId ?: return@launch
            val versionName = getAppContext().packageManager
                .getPackageInfo(getAppContext().packageName, 0).versionName
            launchFlow(
                repository.dataFlow(
                    FeedbackFlow(
                        description,
                        versionName,
                        relationId,
                        urls,
                        repository
                    )
                ).transformResource(),
                R.string.commit_feedback,
                onSuccess = {
                    _feedbackState.emit(1)
                }
            )
        }
    }

    fun submitFeedback(description: String, pictures: List<Picture>?) = feedback(description, pictures)
}
