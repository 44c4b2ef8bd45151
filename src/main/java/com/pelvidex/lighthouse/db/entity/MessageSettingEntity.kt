package com.pelvidex.lighthouse.db.entity

/**
 * One row of message_setting: how the user shows one message entry (type) under one identity
 * (relationId). top 0 pins the entry, push 1 notifies.
 */
data class MessageSettingEntity(
    val id: Long = 0,
    val userId: String,
    val relationId: String,
    val type: String,
    var top: Int? = 1,
    var push: Int? = 0
)
