/*
 * Holds app-wide state for the current user, the team list, loading events and two expand flags,
 * each exposed as read-only flows plus several alias getters that return the same flows. userInfo
 * fetches the user through the repository into userState. teamList builds its selection from
 * user.value.teamId, so it only marks the right team after userInfo has emitted a user. Both
 * requests pass their loading entities to loadingState through bindLoading. The two toggles flip
 * their flags from inside launched coroutines.
 */
package app.coroutines

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.common.bus.ConfigHolder
import app.common.bus.EventBusCore
import app.loading.LoadingHost
import app.usercenter.MineInfoFlow
import app.usercenter.UserCenterModel
import com.pelvidex.lighthouse.entity.LoadingEntity
import com.pelvidex.lighthouse.entity.identity.TeamEntity
import com.pelvidex.lighthouse.entity.identity.TeamListEntity
import com.pelvidex.lighthouse.entity.mine.UserEntity
import com.tencent.mmkv.MMKV
import com.weltevik.lighthouse.hd.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ApplicationViewModel(
    val repository: UserCenterModel,
    application: Application
) : BaseViewModel(application), LoadingHost {
    val userState = MutableStateFlow(UserEntity())
    val loadingState = MutableSharedFlow<LoadingEntity>()
    private val teamListState = MutableStateFlow<List<TeamEntity>?>(null)
    private val containerExpandedState = MutableStateFlow(false)
    val windowExpandedState = MutableStateFlow(false)
    val user = userState.asStateFlow()
    val teamList = teamListState.asStateFlow()
    val containerExpanded = containerExpandedState.asStateFlow()
    val windowExpanded = windowExpandedState.asStateFlow()
    override val loadingMap = HashMap<Int, LoadingEntity>()
    val userInfo get() = user
    val userInfoFlow get() = user
    val userFlow get() = user
    val accountInfoFlow get() = user
    val accountFlow get() = user
    val currentUser get() = user
    val teams get() = teamList
    val zoomed get() = containerExpandedState
    val isFullScreen get() = windowExpanded
    val toolbarVisibleFlow get() = containerExpanded
    val statusBarVisibleFlow get() = windowExpanded


    /**
     * The value is read when the coroutine runs, not at the call, so each toggle flips whatever
     * value is current at that moment.
     */
    fun changeContainerSize() {
        viewModelScope.launch {
            containerExpandedState.emit(!containerExpandedState.value)
        }
    }

    fun changeWindowSize() {
        viewModelScope.launch {
            windowExpandedState.emit(!windowExpandedState.value)
        }
    }

    fun toggleWindow() = changeWindowSize()

    /**
     * Returns the launched Job; the continuation gets this view model as its argument.
     */
    fun onBrowserClosed() = viewModelScope.launch {
        ResizeWindowFullScreenContinuation(this@ApplicationViewModel).run()
    }

    fun teamList() {
        // A null teamId becomes an empty string, so a user without a team matches the personal
        // entry added below.
        val currentTeamId = user.value.teamId.orEmpty()
        // Null when the key is absent from the default MMKV store.
        val userId = MMKV.defaultMMKV().run { if (containsKey("userId")) decodeString("userId") else null }
        // With no stored userId, a ConfigHolder event is posted under its class name and no
        // request is made.
        if (userId == null) {
            val event = ConfigHolder()
            EventBusCore.instance.postEvent(event.javaClass.name, event, 0L)
            return
        }
        launchFlow(repository.teamList(userId).transformResource().bindLoading(loadingState)) {
            // Null data or a null list gives an empty list, so the published list always holds at
            // least the personal entry.
            val ucUserTeamEntityList =
                (it.data as TeamListEntity?)?.ucUserTeamEntityList?.toMutableList()
                    ?: mutableListOf<TeamEntity>()
            // Its teamId is empty, so it is the entry that matches a user whose teamId is empty
            // or null.
            val personalTeam = TeamEntity(
                teamName = getAppContext().getString(R.string.personal_identity),
                teamId = ""
            )
            ucUserTeamEntityList.add(personalTeam)
            // Move the current team to the top and mark it as the only selected one
            val current = ucUserTeamEntityList.firstOrNull { currentTeamId == it.teamId }
            // Example: teams [A, B] plus personal, with current teamId "B", ends as [B selected,
            // A, personal], and A and personal are unselected.
            if (current != null) {
                current.selected = true
                // Removing current before the clearing loop keeps its selected flag true.
                ucUserTeamEntityList.remove(current)
                ucUserTeamEntityList.forEach {
                    it.selected = false
                }
                ucUserTeamEntityList.add(0, current)
            } else {
                // With no match, nothing is reordered or marked, but the list is still published
                // below.
                messageChannel.emit(getAppContext().getString(R.string.current_team_not_found))
            }
            teamListState.emit(ucUserTeamEntityList)
        }
    }

    fun loadTeams() = teamList()

    fun loadUserInfo() = userInfo()

    fun refresh() = userInfo()

    fun refreshUser() = userInfo()

    fun userInfo() {
        // Wraps MineInfoFlow over the same repository into the flow that userInfo collects.
        val dataFlow = repository.dataFlow(MineInfoFlow(repository))
        launchFlow(
            dataFlow.transformResource().bindLoading(loadingState),
        ) {
            // A null payload returns early and leaves the previous user in userState.
            userState.emit(
                it.data ?: return@launchFlow
            )
        }
    }
}
