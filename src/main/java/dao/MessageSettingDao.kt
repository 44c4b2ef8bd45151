package dao

import com.pelvidex.lighthouse.db.entity.MessageSettingEntity

/**
 * Blocking calls: run them off the main thread. The newest row wins where several match.
 */
interface MessageSettingDao {
    fun find(relationId: String, userId: String, type: String): MessageSettingEntity?

    fun queryMessageSettings(userId: String, relationId: String, types: List<String>): List<MessageSettingEntity>

    /** Inserts or, for an existing id, replaces the row; returns its row id. */
    fun insert(setting: MessageSettingEntity): Long
}
