package com.pelvidex.lighthouse.entity.mine

/**
 * appRoleNo: 1 super admin, 2 admin, 3 member. A blank teamId is the personal identity.
 */
data class UserEntity(
    val userId: String? = null,
    val teamId: String? = null,
    val relationId: String? = null,
    val account: String? = null,
    val avatar: String? = null,
    val nickname: String? = null,
    val teamName: String? = null,
    val displayName: String? = null,
    val appRoleNo: Int? = null
) {
    fun isSuperAdmin(): Boolean = appRoleNo == 1

    fun isAdminAbove(): Boolean = appRoleNo == 1 || appRoleNo == 2

    fun isPersonal(): Boolean = teamId.isNullOrBlank()
}
