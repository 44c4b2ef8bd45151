/*
 * A member shown for a notice: user id, avatar and nickname.
 */
package com.pelvidex.lighthouse.entity.notice

data class NoticeMemberEntity(
    val userId: String? = null,
    val avatar: String? = null,
    val nickname: String? = null
)
