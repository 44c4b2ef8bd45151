/*
 * Handles joining a team by invite code and setting a team name. Each request runs through
 * launchFlow, with a string resource as its label. The user info is loaded at construction, so
 * updateTeamName can use the current account as its default. joinTeam sends three specific result
 * codes to the page as an ErrorAction. Any other result shows a message and posts a FlagHolder
 * event.
 */
package com.pelvidex.lighthouse.viewmodel

import android.app.Application
import app.base.BaseViewModel
import app.common.bus.EventBusCore
import app.common.bus.FlagHolder
import com.weltevik.lighthouse.hd.R
import app.coroutines.ApplicationViewModel
import app.coroutines.JoinTeamAction
import app.coroutines.TeamNameJob
import app.usercenter.Code102Check
import app.usercenter.joinTeamFlow
import app.usercenter.TeamNameFlow
import app.usercenter.UserCenterModel

class JoinTeamViewModel(
    private val userRepository: ApplicationViewModel,
    private val remoteDataSource: UserCenterModel,
    application: Application
) : BaseViewModel(application) {

    init {
        // The confirmation names the account that joins; on the identity path nothing has loaded it.
        userRepository.userInfo()
    }

    /**
     * Page-facing stream of resourceChannel, where joinTeam sends an ErrorAction for codes 102004,
     * 102005 and 102006.
     */
    val actionFlow get() = resourceChannel

    val joinState get() = eventFlow

    /**
     * Treats the entered code as a team name, so the account comes from updateTeamName's default.
     */
    fun submit(teamCode: String) = updateTeamName(teamName = teamCode)

    fun joinTeam(inviteCode: String) {
        launchFlow(
            remoteDataSource.requestFlow(Code102Check) {
                remoteDataSource.joinTeamFlow(inviteCode)
            }.transformResource(),
            R.string.join_team,
            onSuccess = {
                if (it.code == 102004 || it.code == 102005 || it.code == 102006) {
                    //这些错误码交给页面处理
                    resourceChannel.emit(
                        JoinTeamAction.ErrorAction(
                            it.code
                        )
                    )
                } else {
                    // Reached for every successful result except the three page-handled codes. It
                    // shows the join message, then posts FlagHolder(true) on the event bus under
                    // FlagHolder's class name.
                    messageChannel.emit(getAppContext().getString(R.string.join_and_change_team))
                    EventBusCore.instance
                        .postEvent(FlagHolder::class.java.name, FlagHolder(true), 0L)
                }
            },
        )
    }

    /**
     * The default account is read from userInfo when the call is made, and a null account becomes
     * an empty string. Both values are handed to TeamNameJob along with the result.
     */
    fun updateTeamName(
        account: String = userRepository.userInfo.value.account ?: "",
        teamName: String,
    ) {
        launchFlow(
            remoteDataSource.requestFlow(
                Code102Check,
                TeamNameFlow(teamName, remoteDataSource)
            ).transformResource(),
            R.string.team_name,
            onSuccess = { TeamNameJob(this, account, teamName).run(it) }
        )
    }

}
