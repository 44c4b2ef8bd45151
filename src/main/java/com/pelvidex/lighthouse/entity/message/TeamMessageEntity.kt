/*
 * A team notice: its id, creation time and content, all optional.
 */
package com.pelvidex.lighthouse.entity.message

data class TeamMessageEntity(
    val orgNoticeId: String? = null,
    val createTime: String? = null,
    val content: String? = null
)
