/*
 * Room database implementation for the users and b2b_notification tables at schema version 3.
 * createOpenHelper wraps a RoomOpenHelper delegate that creates, drops, opens and validates both
 * tables, and hands it to the configured open-helper factory. The invalidation tracker watches the
 * same two tables by name. Each DAO getter builds its implementation lazily, at most once, under
 * the database's own monitor. clearAllTables empties both tables off the main thread, then
 * checkpoints and vacuums the file.
 */
package com.prinonia.businessapp.core.data.local.db;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.InvalidationTracker;

import data.notification.B2bNotificationDao;
import data.notification.AccountDao;
import data.notification.B2bNotificationDao2;
import notification.UserDaoImpl;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;


@SuppressWarnings({"unchecked", "deprecation"})
public final class CoreDatabase_Impl extends CoreDatabase {
  // Holds the UserDaoImpl behind the AccountDao interface. It is volatile so the unlocked read in
  // getAccountDao sees a fully constructed instance.
  private volatile AccountDao _userDao;

  private volatile B2bNotificationDao _b2bNotificationDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
    // The CREATE statements in createAllTables() and the expected columns in onValidateSchema() describe the same tables.
    // Change them together or validation fails.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase db) {
        // number is the sole primary key and is TEXT. All three columns reject NULL, so an insert
        // with a null name or imageUrl fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`number` TEXT NOT NULL, `name` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, PRIMARY KEY(`number`))");
        // acknowledgement and rating are the only nullable columns, which matches notNull=false
        // for them in onValidateSchema. id autoincrements, so SQLite does not reuse ids of deleted
        // rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `b2b_notification` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `featureId` INTEGER NOT NULL, `agentNo` TEXT NOT NULL, `dsoNo` TEXT NOT NULL, `transactionAmount` REAL NOT NULL, `transactionType` TEXT NOT NULL, `transactionId` TEXT NOT NULL, `transactionDatetime` TEXT NOT NULL, `acknowledgement` INTEGER, `rating` INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites the one row instead of failing on a rerun. This hash must
        // stay identical to the first string passed to this RoomOpenHelper.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fcf8ff85fd7ed249974284c5c15a2f28')");
      }

      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `users`");
        db.execSQL("DROP TABLE IF EXISTS `b2b_notification`");
        // When mCallbacks is null, only the tables are dropped.
        if (CoreDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = CoreDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) CoreDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase db) {
        if (CoreDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = CoreDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) CoreDatabase_Impl.this.mCallbacks.get(_i)).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase db) {
        // The field is assigned first, so anything internalInitInvalidationTracker(db) or a callback reads from it is already
        // this db.
        CoreDatabase_Impl.this.mDatabase = db;
        CoreDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (CoreDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = CoreDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) CoreDatabase_Impl.this.mCallbacks.get(_i)).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
        // Room runs this after its migrations to remove FTS sync triggers.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
        // The Column arguments are name, type, notNull, primary-key position, default value and
        // created-from. Only number has primary-key position 1, which marks it as the single key
        // column. The others have 0.
        final HashMap<String, TableInfo.Column> _columnsUsers = new HashMap<String, TableInfo.Column>(3);
        _columnsUsers.put("number", new TableInfo.Column("number", "TEXT", true, 1, null, 1));
        _columnsUsers.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsUsers.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUsers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUsers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUsers = new TableInfo("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
        // TableInfo.read loads the schema that actually exists on disk. A missing column, a
        // different type or a changed nullability makes equals fail.
        final TableInfo _existingUsers = TableInfo.read(db, "users");
        // users is checked first. If it mismatches, the result returns at once and
        // b2b_notification is not examined.
        if (!_infoUsers.equals(_existingUsers)) {
          // The message names the entity class and prints both the expected and the found
          // definitions, so the differing column can be read off.
          return new RoomOpenHelper.ValidationResult(false, "users(com.prinonia.businessapp.core.data.local.db.model.UserEntity).\n"
                  + " Expected:\n" + _infoUsers + "\n"
                  + " Found:\n" + _existingUsers);
        }
        // The capacity of 10 matches the ten columns put below.
        final HashMap<String, TableInfo.Column> _columnsB2bNotification = new HashMap<String, TableInfo.Column>(10);
        _columnsB2bNotification.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsB2bNotification.put("featureId", new TableInfo.Column("featureId", "INTEGER", true, 0, null, 1));
        _columnsB2bNotification.put("agentNo", new TableInfo.Column("agentNo", "TEXT", true, 0, null, 1));
        _columnsB2bNotification.put("dsoNo", new TableInfo.Column("dsoNo", "TEXT", true, 0, null, 1));
        _columnsB2bNotification.put("transactionAmount", new TableInfo.Column("transactionAmount", "REAL", true, 0, null, 1));
        _columnsB2bNotification.put("transactionType", new TableInfo.Column("transactionType", "TEXT", true, 0, null, 1));
        _columnsB2bNotification.put("transactionId", new TableInfo.Column("transactionId", "TEXT", true, 0, null, 1));
        _columnsB2bNotification.put("transactionDatetime", new TableInfo.Column("transactionDatetime", "TEXT", true, 0, null, 1));
        _columnsB2bNotification.put("acknowledgement", new TableInfo.Column("acknowledgement", "INTEGER", false, 0, null, 1));
        _columnsB2bNotification.put("rating", new TableInfo.Column("rating", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysB2bNotification = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesB2bNotification = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoB2bNotification = new TableInfo("b2b_notification", _columnsB2bNotification, _foreignKeysB2bNotification, _indicesB2bNotification);
        final TableInfo _existingB2bNotification = TableInfo.read(db, "b2b_notification");
        if (!_infoB2bNotification.equals(_existingB2bNotification)) {
          return new RoomOpenHelper.ValidationResult(false, "b2b_notification(com.prinonia.businessapp.core.data.local.db.model.B2bNotificationEntity).\n"
                  + " Expected:\n" + _infoB2bNotification + "\n"
                  + " Found:\n" + _existingB2bNotification);
        }
        // Reached only when both tables match exactly.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "fcf8ff85fd7ed249974284c5c15a2f28", "a3c7b884238c090c7bf803694023b666");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory comes from the configuration, so the SQLite implementation is chosen there
    // rather than in this class.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The tracker reports changes only for the tables named here, so a new table must be added
    // here as well as in createAllTables. The shadow-table and view maps are empty because neither
    // FTS tables nor views exist.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "users","b2b_notification");
  }

  @Override
  public void clearAllTables() {
    // The deletes run between super.beginTransaction() and super.endTransaction(). super.endTransaction() sits in finally, so it runs even
    // if a DELETE throws.
    super.assertNotMainThread();
    // Getting the writable database can open it, which runs the create, migrate and validate
    // callbacks before any DELETE.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `users`");
      _db.execSQL("DELETE FROM `b2b_notification`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the commit, a full WAL checkpoint writes the logged pages into the main file. The
      // returned cursor is closed immediately because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM runs last, after endTransaction(), and only when inTransaction() is false. SQLite rejects VACUUM inside an
      // open transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO interface maps to the converter list from the implementation class that its getter
    // builds, so the pairs must stay aligned with getAccountDao and getTransactionDao.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AccountDao.class, UserDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(B2bNotificationDao.class, B2bNotificationDao2.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // This set is empty because there are no auto-migration specs. getAutoMigrations() below likewise returns an
    // empty list.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Empty, consistent with the empty spec set.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public AccountDao getAccountDao() {
    // The fast path skips locking once the DAO exists.
    if (_userDao != null) {
      return _userDao;
    } else {
      // Both getters lock on this database, so they serialize against each other while creating a
      // DAO.
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDaoImpl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public B2bNotificationDao getTransactionDao() {
    // This uses the same lazy pattern, so B2bNotificationDao2 is built at most once.
    if (_b2bNotificationDao != null) {
      return _b2bNotificationDao;
    } else {
      synchronized(this) {
        if(_b2bNotificationDao == null) {
          _b2bNotificationDao = new B2bNotificationDao2(this);
        }
        return _b2bNotificationDao;
      }
    }
  }
}
