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
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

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

/**
 * Room implementation of LighthouseDataBase. It has one table, message_setting, at schema version
 * 4, and one DAO created on demand.
 */
public final class LighthouseDataBase_Impl extends LighthouseDataBase {
  /**
   * This field must be volatile for the double-checked locking in getMessageSettingDao. Without
   * it, another thread could see a partly built DAO.
   */
  public volatile MessageSettingDao _messageSettingDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 4 passed here is the schema version. onValidateSchema compares the table Room expects
    // with what the opened file contains.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected columns: id is an INTEGER primary key at position 1; relation_id, user_id and
        // type are non-null TEXT; is_top and is_push are nullable INTEGER. There are no foreign
        // keys or indices. Any change to the entity has to be matched here.
        final HashMap<String, TableInfo.Column> _columnsMessageSetting = new HashMap<String, TableInfo.Column>(6);
        _columnsMessageSetting.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageSetting.put("relation_id", new TableInfo.Column("relation_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageSetting.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageSetting.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageSetting.put("is_top", new TableInfo.Column("is_top", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageSetting.put("is_push", new TableInfo.Column("is_push", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessageSetting = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessageSetting = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessageSetting = new TableInfo("message_setting", _columnsMessageSetting, _foreignKeysMessageSetting, _indicesMessageSetting);

        // table_info returns one row per column. If the table does not exist there are no rows,
        // the map stays empty, and validation fails with an empty "Found".
        final Cursor _columnCursor = _db.query("PRAGMA table_info(`message_setting`)");
        final HashMap<String, TableInfo.Column> _existingColumns = new HashMap<String, TableInfo.Column>();
        try {
          if (_columnCursor.getColumnCount() > 0) {
            final int _nameIndex = _columnCursor.getColumnIndex("name");
            final int _typeIndex = _columnCursor.getColumnIndex("type");
            final int _notNullIndex = _columnCursor.getColumnIndex("notnull");
            final int _pkIndex = _columnCursor.getColumnIndex("pk");
            final int _defaultValueIndex = _columnCursor.getColumnIndex("dflt_value");
            while (_columnCursor.moveToNext()) {
              final String _name = _columnCursor.getString(_nameIndex);
              final String _type = _columnCursor.getString(_typeIndex);
              // notnull is 0 or 1. pk is the column's 1-based position in the primary key, or 0 if
              // the column is not part of it, so id should read 1 and every other column 0.
              final boolean _notNull = _columnCursor.getInt(_notNullIndex) != 0;
              final int _primaryKeyPosition = _columnCursor.getInt(_pkIndex);
              final String _defaultValue = _columnCursor.getString(_defaultValueIndex);
              _existingColumns.put(_name, new TableInfo.Column(_name, _type, _notNull, _primaryKeyPosition, _defaultValue, TableInfo.CREATED_FROM_DATABASE));
            }
          }
        } finally {
          _columnCursor.close();
        }

        final HashSet<TableInfo.ForeignKey> _existingForeignKeys = new HashSet<TableInfo.ForeignKey>();
        // foreign_key_list returns one row per column pair. A two-column key gives two rows with
        // the same id and seq 0 and 1.
        final Cursor _foreignKeyCursor = _db.query("PRAGMA foreign_key_list(`message_setting`)");
        try {
          final int _idIndex = _foreignKeyCursor.getColumnIndex("id");
          final int _seqIndex = _foreignKeyCursor.getColumnIndex("seq");
          final int _tableIndex = _foreignKeyCursor.getColumnIndex("table");
          final int _onDeleteIndex = _foreignKeyCursor.getColumnIndex("on_delete");
          final int _onUpdateIndex = _foreignKeyCursor.getColumnIndex("on_update");
          final List<TableInfo.ForeignKeyWithSequence> _mappings = TableInfo.a(_foreignKeyCursor);
          final int _count = _foreignKeyCursor.getCount();
          // Rows are addressed by absolute position, so the loop does not depend on where the
          // cursor was left before it.
          for (int _position = 0; _position < _count; _position++) {
            _foreignKeyCursor.moveToPosition(_position);
            // Only the first row of each foreign key starts a new entry.
            if (_foreignKeyCursor.getInt(_seqIndex) == 0) {
              final int _id = _foreignKeyCursor.getInt(_idIndex);
              final ArrayList<String> _fromColumns = new ArrayList<String>();
              final ArrayList<String> _toColumns = new ArrayList<String>();
              for (TableInfo.ForeignKeyWithSequence _mapping : _mappings) {
                if (_mapping.a == _id) {
                  _fromColumns.add(_mapping.c);
                  _toColumns.add(_mapping.d);
                }
              }
              // Rows with the same id share the target table and the on_delete and on_update
              // actions, so reading them from the seq-0 row covers the whole key.
              _existingForeignKeys.add(new TableInfo.ForeignKey(_foreignKeyCursor.getString(_tableIndex),
                      _foreignKeyCursor.getString(_onDeleteIndex), _foreignKeyCursor.getString(_onUpdateIndex),
                      _fromColumns, _toColumns));
            }
          }
        } finally {
          _foreignKeyCursor.close();
        }

        final Cursor _indexCursor = _db.query("PRAGMA index_list(`message_setting`)");
        HashSet<TableInfo.Index> _existingIndices;
        try {
          final int _nameIndex = _indexCursor.getColumnIndex("name");
          final int _originIndex = _indexCursor.getColumnIndex("origin");
          final int _uniqueIndex = _indexCursor.getColumnIndex("unique");
          // If any expected column is absent, indices are left null rather than an empty set,
          // which keeps "unreadable" distinct from "none".
          if (_nameIndex == -1 || _originIndex == -1 || _uniqueIndex == -1) {
            _existingIndices = null;
          } else {
            _existingIndices = new HashSet<TableInfo.Index>();
            while (_indexCursor.moveToNext()) {
              // Only indices created by CREATE INDEX are compared.
              if (!"c".equals(_indexCursor.getString(_originIndex))) {
                continue;
              }
              final TableInfo.Index _index = TableInfo.b(_db, _indexCursor.getString(_nameIndex),
                      _indexCursor.getInt(_uniqueIndex) == 1);
              // One index that cannot be read makes the whole set null. A partial set would
              // compare as a mismatch.
              if (_index == null) {
                _existingIndices = null;
                break;
              }
              _existingIndices.add(_index);
            }
          }
        } finally {
          _indexCursor.close();
        }

        final TableInfo _existingMessageSetting = new TableInfo("message_setting", _existingColumns, _existingForeignKeys, _existingIndices);
        // The failure message names the entity class and prints both the expected and the found
        // table for diagnosis.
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
    // The context is required here. The name may be null, which SQLiteOpenHelper treats as an
    // in-memory database.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    return new FrameworkSQLiteOpenHelper(_context, _name, _openCallback, false);
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so only message_setting is tracked for invalidation.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "message_setting");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO declares no required type converters.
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
    // No auto-migrations are declared.
    return Arrays.asList(new Migration[0]);
  }

  /**
   * The fast path reads the volatile field without locking. The second null check inside the lock
   * ensures only one DAO instance is ever created, even when threads race.
   */
  @Override
  public MessageSettingDao getMessageSettingDao() {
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
