/*
 * Implements ConnectionDao on top of a RoomDatabase. The constructor builds one adapter or
 * statement per write: insert, delete by id, update by id and delete-all. Each public write method
 * runs its statement inside a transaction that is marked successful only after the statement
 * returns, so an exception rolls it back. The two reads run a fixed SELECT, look up each column
 * index once, and copy every cursor row into a new ConnectionConfig, turning SQL NULL into null
 * strings. Cursors and query objects are released in finally blocks.
 */
package com.example.sbs;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ConnectionDao_Impl implements ConnectionDao {
  // The database that every adapter, statement and query in this class runs against.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ConnectionConfig> __insertionAdapterOfConnectionConfig;

  private final EntityDeletionOrUpdateAdapter<ConnectionConfig> __deletionAdapterOfConnectionConfig;

  private final EntityDeletionOrUpdateAdapter<ConnectionConfig> __updateAdapterOfConnectionConfig;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ConnectionDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConnectionConfig = new EntityInsertionAdapter<ConnectionConfig>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next rowid: a new
        // ConnectionConfig with id 0 gets a fresh id, while id 7 is inserted as 7. OR ABORT makes
        // a duplicate id fail with an exception instead of replacing the row.
        return "INSERT OR ABORT INTO `connection_config` (`id`,`server`,`database`,`username`,`password`,`port`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ConnectionConfig entity) {
        // The id is always bound as a number, even when it is 0; the nullif in the query handles
        // that case.
        statement.bindLong(1, entity.id);
        // bindString does not accept null, so each string field is checked and bound as NULL
        // instead.
        if (entity.server == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.server);
        }
        if (entity.database == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.database);
        }
        if (entity.username == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.username);
        }
        if (entity.password == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.password);
        }
        statement.bindLong(6, entity.port);
      }
    };
    this.__deletionAdapterOfConnectionConfig = new EntityDeletionOrUpdateAdapter<ConnectionConfig>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Rows are matched on id alone; the entity's other fields play no part.
        return "DELETE FROM `connection_config` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ConnectionConfig entity) {
        statement.bindLong(1, entity.id);
      }
    };
    this.__updateAdapterOfConnectionConfig = new EntityDeletionOrUpdateAdapter<ConnectionConfig>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `connection_config` SET `id` = ?,`server` = ?,`database` = ?,`username` = ?,`password` = ?,`port` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ConnectionConfig entity) {
        statement.bindLong(1, entity.id);
        if (entity.server == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.server);
        }
        if (entity.database == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.database);
        }
        if (entity.username == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.username);
        }
        if (entity.password == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.password);
        }
        statement.bindLong(6, entity.port);
        // The seventh parameter is the WHERE id, so the row with the entity's own id is updated
        // and SET id writes the same value back. If no row has that id, nothing changes.
        statement.bindLong(7, entity.id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM connection_config";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ConnectionConfig config) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfConnectionConfig.insert(config);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ConnectionConfig config) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfConnectionConfig.handle(config);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ConnectionConfig config) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfConnectionConfig.handle(config);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is released in the outer finally, so it is returned for reuse even when
    // the transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<ConnectionConfig> getAll() {
    final String _sql = "SELECT * FROM connection_config ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfServer = CursorUtil.getColumnIndexOrThrow(_cursor, "server");
      final int _cursorIndexOfDatabase = CursorUtil.getColumnIndexOrThrow(_cursor, "database");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfPort = CursorUtil.getColumnIndexOrThrow(_cursor, "port");
      // The list is sized to the row count, so an empty table gives an empty list, not null.
      final List<ConnectionConfig> _result = new ArrayList<ConnectionConfig>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ConnectionConfig _item;
        _item = new ConnectionConfig();
        // id and port are read directly as ints; only the string columns are checked for NULL.
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfServer)) {
          _item.server = null;
        } else {
          _item.server = _cursor.getString(_cursorIndexOfServer);
        }
        if (_cursor.isNull(_cursorIndexOfDatabase)) {
          _item.database = null;
        } else {
          _item.database = _cursor.getString(_cursorIndexOfDatabase);
        }
        if (_cursor.isNull(_cursorIndexOfUsername)) {
          _item.username = null;
        } else {
          _item.username = _cursor.getString(_cursorIndexOfUsername);
        }
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _item.password = null;
        } else {
          _item.password = _cursor.getString(_cursorIndexOfPassword);
        }
        _item.port = _cursor.getInt(_cursorIndexOfPort);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ConnectionConfig getLatest() {
    final String _sql = "SELECT * FROM connection_config ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfServer = CursorUtil.getColumnIndexOrThrow(_cursor, "server");
      final int _cursorIndexOfDatabase = CursorUtil.getColumnIndexOrThrow(_cursor, "database");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfPort = CursorUtil.getColumnIndexOrThrow(_cursor, "port");
      final ConnectionConfig _result;
      // moveToFirst is false on an empty table, so getLatest returns null and callers must handle
      // that.
      if (_cursor.moveToFirst()) {
        _result = new ConnectionConfig();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfServer)) {
          _result.server = null;
        } else {
          _result.server = _cursor.getString(_cursorIndexOfServer);
        }
        if (_cursor.isNull(_cursorIndexOfDatabase)) {
          _result.database = null;
        } else {
          _result.database = _cursor.getString(_cursorIndexOfDatabase);
        }
        if (_cursor.isNull(_cursorIndexOfUsername)) {
          _result.username = null;
        } else {
          _result.username = _cursor.getString(_cursorIndexOfUsername);
        }
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _result.password = null;
        } else {
          _result.password = _cursor.getString(_cursorIndexOfPassword);
        }
        _result.port = _cursor.getInt(_cursorIndexOfPort);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list because every column maps to a String or int field.
    return Collections.emptyList();
  }
}
