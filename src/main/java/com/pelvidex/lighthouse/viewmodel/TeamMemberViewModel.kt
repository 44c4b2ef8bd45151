/*
 * Backs the team member screen with a paged, searchable member list and an action to quit the
 * current team. searchQuery holds the latest search text, and searchTeamMember updates it before
 * refreshing the adapter. quitTeam runs QuitTeamFlow and broadcasts a QuitTeamEvent when it
 * succeeds.
 */
package com.pelvidex.lighthouse.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.adapters.TeamMemberAdapter
import app.base.BaseViewModel
import app.common.bus.EventBusCore
import app.common.bus.QuitTeamEvent
import app.coroutines.ApplicationViewModel
import app.loading.LoadingHost
import app.usercenter.QuitTeamFlow
import app.usercenter.UserCenterModel
import com.pelvidex.lighthouse.entity.LoadingEntity
import com.weltevik.lighthouse.hd.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class TeamMemberViewModel(
    val userStore: ApplicationViewModel,
    val repository: UserCenterModel,
    application: Application,
) : BaseViewModel(application), LoadingHost {

    val searchQuery = MutableStateFlow<String?>(null)
    /**
     * The pager is built lazily on first access, so teamId is read only once, at that moment, and
     * a missing teamId becomes "". Pages hold 20 items with no placeholders, and cachedIn keeps
     * loaded pages within viewModelScope.
     */
    val pagerFlow by lazy {
        val teamId = userStore.user.value.teamId?:""
        Pager(config = PagingConfig(
            pageSize = 20,
            enablePlaceholders = false,
            initialLoadSize = 20
        ), pagingSourceFactory = TeamMemberSearchFactory(this, teamId)
        ).flow.cachedIn(viewModelScope)
    }


    val loadingState = MutableSharedFlow<LoadingEntity>()
    override val loadingMap = HashMap<Int, LoadingEntity>()


    /**
     * Reads teamId at call time and falls back to an empty string when the user has none.
     */
    fun quitTeam() {
        val teamId = userStore.user.value.teamId?:""
        launchFlow(
            repository.dataFlow(QuitTeamFlow(teamId,repository)).transformResource(),
            R.string.quit_team,
            onSuccess = {
                EventBusCore.instance.postEvent(QuitTeamEvent::class.java.name,
                    QuitTeamEvent,0)
            })
    }

    /**
     * The query is emitted before the refresh in the same coroutine, so searchQuery already holds
     * it when the refresh starts.
     */
    fun searchTeamMember(adapter: TeamMemberAdapter, query: String) {
        viewModelScope.launch {
            searchQuery.emit(query)
            adapter.refresh()
        }
    }

}
