package com.pelvidex.lighthouse.entity.notice

/**
 * read and unread are member counts.
 */
data class NoticeEntity(
    val announcementTitle: String? = null,
    val content: String? = null,
    val createUserName: String? = null,
    val createTime: String? = null,
    val read: Int? = null,
    val unread: Int? = null
)
