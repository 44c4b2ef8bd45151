package com.pelvidex.lighthouse.entity.home

import java.io.Serializable

/**
 * isTop 1 is pinned; readStatus 1 is read. hasPermission is set on the client.
 */
data class HomeNoticeEntity(
    val announcementId: String? = null,
    var announcementTitle: String? = null,
    var content: String? = null,
    val createUserName: String? = null,
    val createTime: String? = null,
    val createTimeStamp: Long? = null,
    val isTop: Int? = null,
    val readStatus: Int = 0,
    var hasPermission: Boolean? = null
) : Serializable
