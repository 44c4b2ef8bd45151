package com.pelvidex.lighthouse.viewmodel

import android.app.Application
import app.base.BaseViewModel
import app.coroutines.ApplicationViewModel
import app.coroutines.TeamEvent
import app.usercenter.CreateTeamFlow
import app.usercenter.UserCenterModel
import com.weltevik.lighthouse.hd.R

class CreateTeamViewModel(
    private val userInfo: ApplicationViewModel,
    private val repository: UserCenterModel,
    application: Application
) : BaseViewModel(application) {
    fun submit(teamName: String) = createTeam(teamName)

    fun createTeam(teamName: String) {
        // The team name event fires only after the create flow succeeds; failures emit nothing.
        launchFlow(
            repository.dataFlow(CreateTeamFlow(teamName, repository)).transformResource(),
            R.string.create_team,
            onSuccess = {
                // The creator now acts for the new team: the team QR page names it and reads its id.
                userInfo.userInfo()
                resourceChannel.emit(TeamEvent.Name(teamName))
            })
    }
}
