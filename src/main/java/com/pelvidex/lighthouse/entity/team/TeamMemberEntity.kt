/*
 * A team member's user id, display name and super-admin flag, false by default.
 */
package com.pelvidex.lighthouse.entity.team

data class TeamMemberEntity(
    val userId: String? = null,
    val isSuperAdmin: Boolean = false,
    val displayName: String? = null
)
