/*
 * Stores per-user message settings through Room. insert writes one row with a prepared INSERT OR
 * REPLACE inside a transaction. Both reads build a parameterised SELECT, which the private query
 * helper runs and maps to entities by column name. find keeps only the highest-id match, while
 * queryMessageSettings returns every match for a set of types, highest id first.
 */
package dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelvidex.lighthouse.db.entity.MessageSettingEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Room implementation of MessageSettingDao over the message_setting table. Every value is bound as
 * a parameter; an id of 0 lets SQLite assign a new one.
 */
public final class MessageSettingDao_Impl implements MessageSettingDao {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor; each insert reuses its statement.
   */
  private final EntityInsertionAdapter<MessageSettingEntity> __insertionAdapterOfMessageSettingEntity;

  public MessageSettingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessageSettingEntity = new EntityInsertionAdapter<MessageSettingEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes any row that clashes on a unique key, such as the same id, before
        // inserting; this column order fixes bind indices 1 to 6.
        return "INSERT OR REPLACE INTO `message_setting` (`id`,`relation_id`,`user_id`,`type`,`is_top`,`is_push`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageSettingEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getRelationId());
        stmt.bindString(3, value.getUserId());
        stmt.bindString(4, value.getType());
        // Only top and push are treated as nullable here; a null is bound as SQL NULL rather than
        // 0.
        if (value.getTop() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getTop());
        }
        if (value.getPush() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getPush());
        }
      }
    };
  }

  @Override
  public long insert(final MessageSettingEntity setting) {
    // Room's check that this blocking call is not running inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the inserted row's id; if the insert throws, setTransactionSuccessful is skipped
      // and endTransaction rolls the work back.
      long _result = __insertionAdapterOfMessageSettingEntity.insertAndReturnId(setting);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public MessageSettingEntity find(final String relationId, final String userId, final String type) {
    // If rows with ids 3 and 7 both match, the descending sort and LIMIT 1 return the row with id
    // 7.
    final String _sql = "SELECT * FROM `message_setting` WHERE `relation_id` = ? AND `user_id` = ? AND `type` = ? ORDER BY `id` DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    _statement.bindString(1, relationId);
    _statement.bindString(2, userId);
    _statement.bindString(3, type);
    final List<MessageSettingEntity> _list = query(_statement);
    return _list.isEmpty() ? null : _list.get(0);
  }

  @Override
  public List<MessageSettingEntity> queryMessageSettings(final String userId, final String relationId, final List<String> types) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM `message_setting` WHERE `user_id` = ? AND `relation_id` = ? AND `type` IN (");
    // One placeholder per type: two types give IN (?,?) and four bound arguments in all; an empty
    // list gives IN (), which SQLite accepts and which matches no rows.
    StringUtil.appendPlaceholders(_stringBuilder, types.size());
    _stringBuilder.append(") ORDER BY `id` DESC");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), 2 + types.size());
    _statement.bindString(1, userId);
    _statement.bindString(2, relationId);
    // Types start at index 3, after userId and relationId.
    int _argIndex = 3;
    for (String _item : types) {
      _statement.bindString(_argIndex++, _item);
    }
    return query(_statement);
  }

  private List<MessageSettingEntity> query(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the order of SELECT * does not matter; a missing column
      // throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRelationId = CursorUtil.getColumnIndexOrThrow(_cursor, "relation_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "is_top");
      final int _cursorIndexOfPush = CursorUtil.getColumnIndexOrThrow(_cursor, "is_push");
      final List<MessageSettingEntity> _result = new ArrayList<MessageSettingEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // The constructor takes user before relation, the reverse of the table's column order;
        // isNull keeps SQL NULL as null where getInt alone would read it as 0.
        _result.add(new MessageSettingEntity(
            _cursor.getLong(_cursorIndexOfId),
            _cursor.getString(_cursorIndexOfUserId),
            _cursor.getString(_cursorIndexOfRelationId),
            _cursor.getString(_cursorIndexOfType),
            _cursor.isNull(_cursorIndexOfTop) ? null : _cursor.getInt(_cursorIndexOfTop),
            _cursor.isNull(_cursorIndexOfPush) ? null : _cursor.getInt(_cursorIndexOfPush)));
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement goes back to Room's pool here, so it must not be used afterwards.
      _statement.release();
    }
  }
}
