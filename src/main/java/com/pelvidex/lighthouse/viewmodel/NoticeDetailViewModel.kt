/*
 * Loads one announcement's detail and its member list for a detail screen, keyed by an
 * announcement id held in a state flow. Setting the id through setAnnouncementId triggers the
 * detail fetch started in init, and noticeDetail and noticeMember read the same current id.
 * Results go into state flows, while request progress goes to two separate loading shared flows.
 */
package com.pelvidex.lighthouse.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.coroutines.ApplicationViewModel
import app.loading.LoadingHost
import app.usercenter.UserCenterModel
import com.pelvidex.lighthouse.entity.LoadingEntity
import com.pelvidex.lighthouse.entity.notice.NoticeEntity
import com.pelvidex.lighthouse.entity.notice.NoticeMemberEntity
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

/**
 * 公告详情
 *
 */
class NoticeDetailViewModel(
    private val repository: UserCenterModel,
    application: Application,
    val userManager: ApplicationViewModel
) : BaseViewModel(application), LoadingHost {
    /**
     * This flow has no replay or buffer, so a loading event emitted while nothing collects
     * loadingState is dropped.
     */
    private val loadingEvents = MutableSharedFlow<LoadingEntity>()

    private val noticeDetailEvents = MutableStateFlow<NoticeEntity?>(null)

    /**
     * Because this is a state flow, setting the same id again counts as an equal value and is
     * ignored, so the init pipeline does not refetch; call noticeDetail to reload.
     */
    private val announcementIdFlow = MutableStateFlow<String?>(null)

    private val memberLoadingEvents = MutableSharedFlow<LoadingEntity>()

    private val memberEvents = MutableStateFlow<List<NoticeMemberEntity>>(mutableListOf())

    val loadingState: SharedFlow<LoadingEntity> = loadingEvents.asSharedFlow()

    /**
     * 公告详情
     */
    val notice: StateFlow<NoticeEntity?> = noticeDetailEvents.asStateFlow()

    /**
     * 公告成员列表
     */
    val noticeMembers: StateFlow<List<NoticeMemberEntity>> = memberEvents.asStateFlow()


    val memberLoadingState: SharedFlow<LoadingEntity> = memberLoadingEvents.asSharedFlow()

    override val loadingMap = hashMapOf<Int, LoadingEntity>()

    /**
     * This exposes the mutable member flow itself, so callers can write the list directly.
     */
    val memberCache get() = memberEvents

    val memberState get() = memberLoadingEvents

    init {
        // Reload the detail whenever a non-blank announcement id is set
        launchFlow(announcementIdFlow.filterNot { it.isNullOrBlank() }.flatMapLatest {
            // flatMapLatest cancels a detail request still running when a newer id arrives, so
            // only the latest id's result is emitted.
            repository.noticeDetail(it.orEmpty())
        }.transformResource().bindLoading(loadingEvents), onSuccess = {
            noticeDetailEvents.emit(it.data)
        })

    }

    fun noticeDetail() {
        // A null id becomes an empty string here, unlike the init pipeline, which skips blank ids.
        launchFlow(repository.noticeDetail(announcementIdFlow.value.orEmpty()).transformResource()
            .bindLoading(loadingEvents), onSuccess = {
                noticeDetailEvents.emit(it.data)
            })
    }

    fun noticeMember(page: Int) {
        launchFlow(repository.noticeMember(announcementIdFlow.value.orEmpty(), page).transformResource().bindLoading(
            memberLoadingEvents
        ), onSuccess = {
            it.data?.let {
                // Each page replaces the list instead of appending to it, and a null payload
                // leaves the previous list in place.
                memberEvents.emit(it)
            }
        })

    }

    fun setAnnouncementId(announcementId: String) {
        viewModelScope.launch {
            announcementIdFlow.emit(announcementId)
        }
    }


}
