/*
 * One message row: id, creation time, logo, title, resource id and content.
 */
package com.pelvidex.lighthouse.entity.message

data class MessageListEntity(
    val messageId: String?,
    val createTime: String?,
    val logo: String?,
    val title: String?,
    val resId: Int,
    val content: String?
)
