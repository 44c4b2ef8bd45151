/*
 * A team's join code with its url and effective time, all optional.
 */
package com.pelvidex.lighthouse.entity.member

data class TeamCodeEntity(
    val joinCode: String? = null,
    val url: String? = null,
    val effectiveTime: String? = null
)
