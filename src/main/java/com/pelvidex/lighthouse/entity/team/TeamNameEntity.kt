package com.pelvidex.lighthouse.entity.team

/**
 * teamCode is set on the client.
 */
data class TeamNameEntity(
    val teamName: String? = null,
    val phone: String? = null,
    var teamCode: String? = null
)
