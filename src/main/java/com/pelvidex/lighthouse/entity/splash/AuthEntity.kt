/*
 * An auth result: user, team, identity type and a team count that defaults to zero.
 */
package com.pelvidex.lighthouse.entity.splash

data class AuthEntity(
    val userId: String? = null,
    val teamId: String? = null,
    val identityType: String? = null,
    val teamCount: Int = 0
)
