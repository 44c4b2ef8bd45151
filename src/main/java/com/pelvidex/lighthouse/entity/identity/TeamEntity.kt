/*
 * One team's nullable details, an isDel flag defaulting to zero, and mutable selection state.
 */
package com.pelvidex.lighthouse.entity.identity

data class TeamEntity(
    val teamId: String? = null,
    val teamName: String? = null,
    val superAdminName: String? = null,
    val teamLogo: String? = null,
    val isDel: Int = 0,
    var selected: Boolean = false
)
