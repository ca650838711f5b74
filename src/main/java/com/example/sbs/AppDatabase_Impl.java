/*
 * Builds and checks the on-device SQLite store behind AppDatabase. createOpenHelper wires a
 * RoomOpenHelper whose delegate creates the connection_config table, checks an existing file
 * against the expected columns and runs the registered callbacks on create, open and destructive
 * migration. createInvalidationTracker names connection_config as the one observed table.
 * connectionDao lazily builds a single ConnectionDao_Impl per database instance. The converter
 * map, the empty auto-migration set and the empty migration list tell Room what this version-1
 * schema needs, and clearAllTables empties the table inside a transaction and then compacts the
 * file.
 */
package com.example.sbs;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of AppDatabase, which Room finds by its name. Version 1 holds the
 * connection_config table of ConnectionConfig.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile so that the unlocked first read in connectionDao sees a DAO that another thread has
  // fully built and published.
  private volatile ConnectionDao _connectionDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Delegate version 1 is the schema version. The hash string passed twice at the end of this
    // constructor is the same one that createAllTables writes into room_master_table, so a file
    // made here matches what Room compares on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Columns mirror ConnectionConfig: id autoincrements, port is NOT NULL, and the four text
        // columns accept null. IF NOT EXISTS keeps a rerun on an existing file from failing.
        db.execSQL("CREATE TABLE IF NOT EXISTS `connection_config` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `server` TEXT, `database` TEXT, `username` TEXT, `password` TEXT, `port` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps one row that holds the schema hash, however often
        // the tables are created.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '03780502e9de1742f64756dcd67c9673')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only connection_config is dropped; room_master_table stays, and createAllTables
        // overwrites its row.
        db.execSQL("DROP TABLE IF EXISTS `connection_config`");
        // The callback list is read once into a local, so the null check and the loop see the same
        // list.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Stores the opened database for RoomDatabase and starts change tracking on it before any
        // user callback runs, so a callback that queries already has both in place.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // The table found on disk must match the entity column for column.
        final HashMap<String, TableInfo.Column> _columnsConnectionConfig = new HashMap<String, TableInfo.Column>(6);
        // Column arguments are name, type affinity, not-null flag, position in the primary key (1
        // for id, 0 for every other column) and no default value.
        _columnsConnectionConfig.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectionConfig.put("server", new TableInfo.Column("server", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectionConfig.put("database", new TableInfo.Column("database", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectionConfig.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectionConfig.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // port is the one non-key column marked not-null, matching the NOT NULL in the CREATE
        // statement.
        _columnsConnectionConfig.put("port", new TableInfo.Column("port", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConnectionConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConnectionConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConnectionConfig = new TableInfo("connection_config", _columnsConnectionConfig, _foreignKeysConnectionConfig, _indicesConnectionConfig);
        // TableInfo.equals compares columns, foreign keys and indices, so an extra index or a
        // changed nullability on disk also fails validation.
        final TableInfo _existingConnectionConfig = TableInfo.read(db, "connection_config");
        if (!_infoConnectionConfig.equals(_existingConnectionConfig)) {
          // A false result makes Room refuse to open the database. The message prints both table
          // descriptions so that the mismatch can be read off.
          return new RoomOpenHelper.ValidationResult(false, "connection_config(com.example.sbs.ConnectionConfig).\n"
                  + " Expected:\n" + _infoConnectionConfig + "\n"
                  + " Found:\n" + _existingConnectionConfig);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "03780502e9de1742f64756dcd67c9673", "03780502e9de1742f64756dcd67c9673");
    // Keeps the name set by the builder in AppDatabase.getInstance, sbs_config.db, and attaches
    // the callback built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps stay empty and only
    // connection_config is observed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "connection_config");
  }

  @Override
  public void clearAllTables() {
    // Passes because AppDatabase allows main-thread queries; without that option, a call from the
    // UI thread would throw here.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // The delete runs inside the transaction, so a failure rolls it back before the cleanup in
      // finally.
      _db.execSQL("DELETE FROM `connection_config`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint moves WAL pages into the main file. VACUUM then shrinks it, and is skipped
      // while an outer transaction is still open, because SQLite rejects VACUUM inside a
      // transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO to the converters it declares, so Room can check that each one was supplied to
    // the builder.
    _typeConvertersMap.put(ConnectionDao.class, ConnectionDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty, since version 1 has no automatic migrations.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public ConnectionDao connectionDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // check under the lock keeps two threads from building two DAOs.
    if (_connectionDao != null) {
      return _connectionDao;
    } else {
      synchronized(this) {
        if(_connectionDao == null) {
          _connectionDao = new ConnectionDao_Impl(this);
        }
        return _connectionDao;
      }
    }
  }
}
