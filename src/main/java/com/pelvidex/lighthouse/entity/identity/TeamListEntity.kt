/*
 * Holds a user's profile fields and their mutable team list.
 */
package com.pelvidex.lighthouse.entity.identity

data class TeamListEntity(
    val avatar: String? = null,
    val nickname: String? = null,
    val account: String? = null,
    val ucUserTeamEntityList: MutableList<TeamEntity>? = null
) {
    /**
     * Falls back to account when nickname is null, so it is null only if both are.
     */
    val displayName: String? get() = nickname ?: account
}
