/*
 * Builds and opens the SQLite database behind LighthouseDataBase, which holds the single
 * message_setting table at schema version 4. createOpenHelper wires a RoomOpenHelper delegate that
 * creates, drops and validates that table. On open, the delegate stores the database and sets up
 * the invalidation tracker, which watches message_setting. clearAllTables empties the table in a
 * transaction, then checkpoints and vacuums the file. messageSettingDao lazily builds one shared
 * DAO, and no type converters, auto-migration specs or auto-migrations are registered.
 */
package com.pelvidex.lighthouse.db;

import android.content.Context;
import android.database.Cursor;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import dao.MessageSettingDao;
import dao.MessageSettingDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class LighthouseDataBase_Impl extends LighthouseDataBase {
  /**
   * This field must be volatile for the double-checked locking in messageSettingDao. Without
   * it, another thread could see a partly built DAO.
   */
  public volatile MessageSettingDao _messageSettingDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Room uses version 4 and the two hash strings to compare the file on disk with this schema.
    // The first hash is the same value that createAllTables writes into room_master_table.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // These columns must match onValidateSchema exactly: id is the autoincrement key, the
        // three TEXT columns are NOT NULL, and is_top and is_push allow null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `message_setting` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `relation_id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `type` TEXT NOT NULL, `is_top` INTEGER, `is_push` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under key 42, so running creation again overwrites
        // the stored hash instead of failing on the primary key.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4c22e2aec7ca1e2e0463ef01006ef885')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the entity table; room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `message_setting`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open database on the base class before the invalidation tracker is set up on
        // it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsMessageSetting = new HashMap<String, TableInfo.Column>(6);
        // The third argument says whether the column is NOT NULL. The fourth is the primary-key
        // position: 1 for id and 0 for every other column.
        _columnsMessageSetting.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageSetting.put("relation_id", new TableInfo.Column("relation_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageSetting.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageSetting.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageSetting.put("is_top", new TableInfo.Column("is_top", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageSetting.put("is_push", new TableInfo.Column("is_push", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessageSetting = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessageSetting = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessageSetting = new TableInfo("message_setting", _columnsMessageSetting, _foreignKeysMessageSetting, _indicesMessageSetting);

        // Reads the columns, foreign keys and indices the opened file holds. If the table does not
        // exist there are no columns, and validation fails with an empty "Found".
        final TableInfo _existingMessageSetting = TableInfo.read(_db, "message_setting");
        // Any difference makes equals false, for example is_push declared NOT NULL in the file,
        // and the failure message then carries both table descriptions.
        if (!_infoMessageSetting.equals(_existingMessageSetting)) {
          return new RoomOpenHelper.ValidationResult(false, "message_setting(com.pelvidex.lighthouse.db.entity.MessageSettingEntity).\n"
                  + " Expected:\n" + _infoMessageSetting + "\n"
                  + " Found:\n" + _existingMessageSetting);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4c22e2aec7ca1e2e0463ef01006ef885", "17f0232917c19fd99478b7e9e7e10ba7");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // A null context stops here, after the callback is built but before any file is opened.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    return new FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration.builder(_context)
        .name(_name).callback(_openCallback).build());
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only message_setting is observed; the map of shadow tables and the map of views are both
    // empty.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "message_setting");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // MessageSettingDao is listed with an empty list because it needs no type converters.
    _typeConvertersMap.put(MessageSettingDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread, because the delete, checkpoint and VACUUM all block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `message_setting`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Sits in finally, so it runs even when the delete fails. The FULL checkpoint writes the log
      // back into the main file before VACUUM rebuilds it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so the step is skipped while an outer
      // transaction is still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public MessageSettingDao messageSettingDao() {
    // Once the DAO exists, it is returned without taking the lock. The check is repeated inside
    // the lock so that two threads racing here create only one instance.
    if (_messageSettingDao != null) {
      return _messageSettingDao;
    } else {
      synchronized(this) {
        if(_messageSettingDao == null) {
          _messageSettingDao = new MessageSettingDao_Impl(this);
        }
        return _messageSettingDao;
      }
    }
  }
}
