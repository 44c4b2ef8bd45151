/*
 * Supplies a paged, cached announcement list, plus editing and keyword search, for a notice
 * screen. The pager builds its paging source through NoticeSearchFactory with the admin flag.
 * searchNotice publishes a keyword and then refreshes the adapter. A successful edit posts the
 * result message and signals a refresh through refreshing.
 */
package com.pelvidex.lighthouse.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingDataAdapter
import androidx.paging.cachedIn
import app.base.BaseViewModel
import app.coroutines.ApplicationViewModel
import app.loading.LoadingHost
import app.usercenter.UserCenterModel
import com.pelvidex.lighthouse.entity.LoadingEntity
import com.pelvidex.lighthouse.entity.home.HomeNoticeEntity
import com.weltevik.lighthouse.hd.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * 系统公告
 *
 */

class NoticeViewModel(
    @JvmField val repository: UserCenterModel,
    application: Application,
    val userManager: ApplicationViewModel
) : BaseViewModel(application), LoadingHost {

    var searchKeyword: String? = null

    val searchKeywordEvents = MutableStateFlow<String?>(null)

    val refreshEvents = MutableSharedFlow<Boolean>()

    val loadingEvents = MutableSharedFlow<LoadingEntity>()

    val refreshing: SharedFlow<Boolean> = refreshEvents.asSharedFlow()

    /**
     * The pager is built once, on first access, so the admin flag is read only then; a later
     * change in userState does not reach this pager.
     */
    val noticePagingFlow by lazy {
        val isAdminAbove = userManager.userState.value.isAdminAbove()
        Pager(
            PagingConfig(pageSize = 20, enablePlaceholders = false, initialLoadSize = 20)
        ) {
            // Pager calls this lambda for each new paging source, such as after adapter.refresh(),
            // so each load gets a fresh source.
            NoticeSearchFactory(this, isAdminAbove)()
        }.flow.cachedIn(viewModelScope)
    }

    fun editNotice(notice: HomeNoticeEntity) {
        launchFlow(repository.editNotice(notice).transformResource(),
            R.string.edit_notice_ing,
            onSuccess = {
                messageChannel.emit(it.key)
                refreshEvents.emit(true)
            },
        )
    }

    fun updateNotice(notice: HomeNoticeEntity) = editNotice(notice)

    override val loadingMap = hashMapOf<Int, LoadingEntity>()

    fun searchNotice(adapter: PagingDataAdapter<*, *>, value: String?) {
        viewModelScope.launch {
            // The keyword is emitted before the refresh so that the paging source created by the
            // refresh sees the new value.
            searchKeywordEvents.emit(value)
            adapter.refresh()
        }
    }


}
