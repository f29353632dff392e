/*
 * Room database implementation with a single events table at schema version 1. createOpenHelper
 * builds a RoomOpenHelper delegate that creates, drops, opens and validates that table, then
 * obtains the SQLite helper from the configured factory. The invalidation tracker watches events.
 * eventDao() lazily creates one EventDaoImpl under the database monitor. clearAllTables empties
 * the table, then checkpoints and vacuums the file.
 */
package com.prinonia.businessapp.eventstream.data.local.db;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.InvalidationTracker;

import app.events.EventDao;
import app.events.EventDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.annotation.NonNull;
@SuppressWarnings({"unchecked", "deprecation"})
public final class EventDatabase_Impl extends EventDatabase {
  // Volatile so that the unlocked read in eventDao() sees a fully constructed EventDaoImpl.
  private volatile EventDao _eventDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
    // 1 is the schema version Room compares against the file. The two strings after the delegate
    // are the identity hash and Room's legacy hash.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase db) {
        // id autoincrements, so SQLite does not reuse ids of deleted rows. data and header both
        // reject NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `data` TEXT NOT NULL, `header` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash must equal the first string passed to this RoomOpenHelper. OR REPLACE lets a rerun
        // overwrite the row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '459a8353e98e9f6646229ef3ff62c690')");
      }

      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `events`");
        // When mCallbacks is null, only the table is dropped.
        if (EventDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = EventDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) EventDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase db) {
        if (EventDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = EventDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) EventDatabase_Impl.this.mCallbacks.get(_i)).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase db) {
        // The field is set before internalInitInvalidationTracker(db) and the callbacks run, so they find it already assigned.
        EventDatabase_Impl.this.mDatabase = db;
        EventDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (EventDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = EventDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) EventDatabase_Impl.this.mCallbacks.get(_i)).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
        // Room calls this after migrations to remove FTS sync triggers.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsEvents = new HashMap<String, TableInfo.Column>(3);
        // Only id carries primary-key position 1. data and header have 0 and are notNull, matching
        // the CREATE statement.
        _columnsEvents.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsEvents.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, 1));
        _columnsEvents.put("header", new TableInfo.Column("header", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEvents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEvents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEvents = new TableInfo("events", _columnsEvents, _foreignKeysEvents, _indicesEvents);
        // Reads the actual column definitions from disk. Any difference in name, type, nullability
        // or key makes the comparison below fail.
        final TableInfo _existingEvents = TableInfo.read(db, "events");
        if (!_infoEvents.equals(_existingEvents)) {
          // The message names EventEntity and prints the expected and found table definitions side
          // by side.
          return new RoomOpenHelper.ValidationResult(false, "events(com.prinonia.businessapp.eventstream.data.local.db.model.EventEntity).\n"
                  + " Expected:\n" + _infoEvents + "\n"
                  + " Found:\n" + _existingEvents);
        }
        // Reached only when the events table matches exactly.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "459a8353e98e9f6646229ef3ff62c690", "8d1a46f3cb357464f4aeb24e2866cc6b");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The configured factory decides which SQLite implementation opens the file.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only events is tracked. Empty maps mean there are no FTS shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "events");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    // This may open the database, which runs creation or validation before the DELETE.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // super.endTransaction() in finally runs even when the DELETE throws, and it runs before the checkpoint
      // and VACUUM.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `events`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full checkpoint copies the WAL contents into the main file. The cursor is closed at once
      // because no rows are read.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM comes after endTransaction() and only outside a transaction. SQLite rejects it inside an open
      // transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // EventDao maps to the converter list declared by EventDaoImpl, the class eventDao()
    // constructs.
    _typeConvertersMap.put(EventDao.class, EventDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty because no auto-migration specs are declared.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Empty, matching the empty spec set.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public EventDao eventDao() {
    // Once the DAO exists, callers return here without taking the lock.
    if (_eventDao != null) {
      return _eventDao;
    } else {
      // The second null check under the lock stops two threads from each creating an EventDaoImpl.
      synchronized(this) {
        if(_eventDao == null) {
          _eventDao = new EventDaoImpl(this);
        }
        return _eventDao;
      }
    }
  }
}
