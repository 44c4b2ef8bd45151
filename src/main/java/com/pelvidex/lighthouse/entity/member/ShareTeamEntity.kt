/*
 * Content for sharing a team, all optional; only url can be reassigned after construction.
 */
package com.pelvidex.lighthouse.entity.member

data class ShareTeamEntity(
    val title: String? = null,
    val content: String? = null,
    var url: String? = null,
    val teamLogo: String? = null,
    val teamName: String? = null
)
