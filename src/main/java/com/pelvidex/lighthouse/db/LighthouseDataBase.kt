package com.pelvidex.lighthouse.db

import androidx.room.RoomDatabase
import dao.MessageSettingDao

/**
 * Schema version 4 with the single table message_setting; built as LighthouseDataBase_Impl.
 */
abstract class LighthouseDataBase : RoomDatabase() {
    abstract fun messageSettingDao(): MessageSettingDao
}
