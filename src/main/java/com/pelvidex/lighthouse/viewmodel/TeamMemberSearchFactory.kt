/*
 * Each call builds a new TeamMemberDataSource for the fixed teamId, passing the model's
 * searchQuery and repository.
 */
package com.pelvidex.lighthouse.viewmodel

import app.usercenter.TeamMemberDataSource

class TeamMemberSearchFactory(
    private val model: TeamMemberViewModel,
    private val teamId: String
) : () -> TeamMemberDataSource {
    override fun invoke(): TeamMemberDataSource {
        return TeamMemberDataSource(teamId, model.searchQuery, model.repository)
    }
}
