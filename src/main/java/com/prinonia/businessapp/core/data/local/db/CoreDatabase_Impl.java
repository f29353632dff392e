package com.prinonia.businessapp.core.data.local.db;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.InvalidationTracker;

import data.notification.B2bNotificationDao;
import notification.B2bNotificationDao_Impl;
import notification.UserDao;
import notification.UserDaoImpl;

import ld.m_2;
import ld.w1_2;
import ld.y1_2;

import r.o0_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CoreDatabase_Impl extends CoreDatabase {
  private volatile UserDao _userDao;

  private volatile B2bNotificationDao _b2bNotificationDao;

  @Override
  @o0_2
  protected wd.f_2 j(@o0_2 m_2 config) {
    // The CREATE statements in a() and the expected columns in g() describe the same tables.
    // Change them together or validation fails.
    final y1_2 _openCallback = new y1_2(config, new y1_2.b_2(3) {
      @Override
      public void a(@o0_2 wd.e_2 db) {
        db.P0("CREATE TABLE IF NOT EXISTS `users` (`number` TEXT NOT NULL, `name` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, PRIMARY KEY(`number`))");
        // AUTOINCREMENT keeps the id values of deleted rows from being handed out again.
        db.P0("CREATE TABLE IF NOT EXISTS `b2b_notification` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `featureId` INTEGER NOT NULL, `agentNo` TEXT NOT NULL, `dsoNo` TEXT NOT NULL, `transactionAmount` REAL NOT NULL, `transactionType` TEXT NOT NULL, `transactionId` TEXT NOT NULL, `transactionDatetime` TEXT NOT NULL, `acknowledgement` INTEGER, `rating` INTEGER)");
        db.P0("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites the one row instead of failing on a rerun. This hash must
        // stay identical to the first string passed to this y1_2.
        db.P0("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fcf8ff85fd7ed249974284c5c15a2f28')");
      }

      @Override
      public void b(@o0_2 wd.e_2 db) {
        db.P0("DROP TABLE IF EXISTS `users`");
        db.P0("DROP TABLE IF EXISTS `b2b_notification`");
        // When h is null, only the tables are dropped.
        if (CoreDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = CoreDatabase_Impl.this.h.size(); _i < _size; _i++) {
            ((w1_2.b_2) CoreDatabase_Impl.this.h.get(_i)).b(db);
          }
        }
      }

      @Override
      public void c(@o0_2 wd.e_2 db) {
        if (CoreDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = CoreDatabase_Impl.this.h.size(); _i < _size; _i++) {
            ((w1_2.b_2) CoreDatabase_Impl.this.h.get(_i)).a(db);
          }
        }
      }

      @Override
      public void d(@o0_2 wd.e_2 db) {
        // The field is assigned first, so anything D(db) or a callback reads from it is already
        // this db.
        CoreDatabase_Impl.this.a = db;
        CoreDatabase_Impl.this.D(db);
        if (CoreDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = CoreDatabase_Impl.this.h.size(); _i < _size; _i++) {
            ((w1_2.b_2) CoreDatabase_Impl.this.h.get(_i)).c(db);
          }
        }
      }

      @Override
      public void e(@o0_2 wd.e_2 db) {
      }

      @Override
      public void f(@o0_2 wd.e_2 db) {
        pd.b_2.b(db);
      }

      @Override
      @o0_2
      public y1_2.c_2 g(@o0_2 wd.e_2 db) {
        final HashMap<String, pd.g_2.a_2> _columnsUsers = new HashMap<String, pd.g_2.a_2>(3);
        // A true value matches NOT NULL in the CREATE statement, and 1 marks the sole primary-key
        // column. The nullable acknowledgement and rating columns below use false.
        _columnsUsers.put("number", new pd.g_2.a_2("number", "TEXT", true, 1, null, 1));
        _columnsUsers.put("name", new pd.g_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsUsers.put("imageUrl", new pd.g_2.a_2("imageUrl", "TEXT", true, 0, null, 1));
        final HashSet<pd.g_2.d_2> _foreignKeysUsers = new HashSet<pd.g_2.d_2>(0);
        final HashSet<pd.g_2.f_2> _indicesUsers = new HashSet<pd.g_2.f_2>(0);
        final pd.g_2 _infoUsers = new pd.g_2("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
        final pd.g_2 _existingUsers = pd.g_2.a(db, "users");
        // Any difference returns false with both table descriptions. For example, imageUrl created
        // as nullable would fail here.
        if (!_infoUsers.equals(_existingUsers)) {
          return new y1_2.c_2(false, "users(com.prinonia.businessapp.core.data.local.db.model.UserEntity).\n"
                  + " Expected:\n" + _infoUsers + "\n"
                  + " Found:\n" + _existingUsers);
        }
        final HashMap<String, pd.g_2.a_2> _columnsB2bNotification = new HashMap<String, pd.g_2.a_2>(10);
        _columnsB2bNotification.put("id", new pd.g_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsB2bNotification.put("featureId", new pd.g_2.a_2("featureId", "INTEGER", true, 0, null, 1));
        _columnsB2bNotification.put("agentNo", new pd.g_2.a_2("agentNo", "TEXT", true, 0, null, 1));
        _columnsB2bNotification.put("dsoNo", new pd.g_2.a_2("dsoNo", "TEXT", true, 0, null, 1));
        _columnsB2bNotification.put("transactionAmount", new pd.g_2.a_2("transactionAmount", "REAL", true, 0, null, 1));
        _columnsB2bNotification.put("transactionType", new pd.g_2.a_2("transactionType", "TEXT", true, 0, null, 1));
        _columnsB2bNotification.put("transactionId", new pd.g_2.a_2("transactionId", "TEXT", true, 0, null, 1));
        _columnsB2bNotification.put("transactionDatetime", new pd.g_2.a_2("transactionDatetime", "TEXT", true, 0, null, 1));
        _columnsB2bNotification.put("acknowledgement", new pd.g_2.a_2("acknowledgement", "INTEGER", false, 0, null, 1));
        _columnsB2bNotification.put("rating", new pd.g_2.a_2("rating", "INTEGER", false, 0, null, 1));
        final HashSet<pd.g_2.d_2> _foreignKeysB2bNotification = new HashSet<pd.g_2.d_2>(0);
        final HashSet<pd.g_2.f_2> _indicesB2bNotification = new HashSet<pd.g_2.f_2>(0);
        final pd.g_2 _infoB2bNotification = new pd.g_2("b2b_notification", _columnsB2bNotification, _foreignKeysB2bNotification, _indicesB2bNotification);
        final pd.g_2 _existingB2bNotification = pd.g_2.a(db, "b2b_notification");
        // A missing rating column, or transactionAmount stored as TEXT instead of REAL, makes this
        // comparison fail.
        if (!_infoB2bNotification.equals(_existingB2bNotification)) {
          return new y1_2.c_2(false, "b2b_notification(com.prinonia.businessapp.core.data.local.db.model.B2bNotificationEntity).\n"
                  + " Expected:\n" + _infoB2bNotification + "\n"
                  + " Found:\n" + _existingB2bNotification);
        }
        return new y1_2.c_2(true, null);
      }
    }, "fcf8ff85fd7ed249974284c5c15a2f28", "a3c7b884238c090c7bf803694023b666");
    final wd.f_2.b_2 _sqliteConfig = wd.f_2.b_2.a(config.a).d(config.b).c(_openCallback).b();
    final wd.f_2 _helper = config.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  @o0_2
  protected InvalidationTracker i() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Every table the DAOs read must be named here. The maps are empty because the schema has no
    // views or shadow tables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "users","b2b_notification");
  }

  @Override
  public void f() {
    // The deletes run between super.e() and super.k(). super.k() sits in finally, so it runs even
    // if a DELETE throws.
    super.c();
    final wd.e_2 _db = super.s().r4();
    try {
      super.e();
      _db.P0("DELETE FROM `users`");
      // No foreign keys are declared, so the order of the two deletes does not matter.
      _db.P0("DELETE FROM `b2b_notification`");
      super.Q();
    } finally {
      super.k();
      // The checkpoint copies WAL content into the main database file. Its result cursor is closed
      // at once.
      _db.t4("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM runs last, after k(), and only when X4() is false. SQLite rejects VACUUM inside an
      // open transaction.
      if (!_db.X4()) {
        _db.P0("VACUUM");
      }
    }
  }

  @Override
  @o0_2
  protected Map<Class<?>, List<Class<?>>> v() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserDao.class, UserDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(B2bNotificationDao.class, B2bNotificationDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @o0_2
  public Set<Class<? extends nd.b_2>> u() {
    // This set is empty because there are no auto-migration specs. m() below likewise returns an
    // empty list.
    final HashSet<Class<? extends nd.b_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends nd.b_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @o0_2
  public List<nd.c_2> m(
      @o0_2 Map<Class<? extends nd.b_2>, nd.b_2> autoMigrationSpecs) {
    final List<nd.c_2> _autoMigrations = new ArrayList<nd.c_2>();
    return _autoMigrations;
  }

  @Override
  public UserDao getAccountDao() {
    // Double-checked lock on the database instance. The volatile field lets later calls skip
    // locking, and only one UserDaoImpl is ever built per database.
    if (_userDao != null) {
      return _userDao;
    } else {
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
    // This uses the same lazy pattern, so B2bNotificationDao_Impl is built at most once.
    if (_b2bNotificationDao != null) {
      return _b2bNotificationDao;
    } else {
      synchronized(this) {
        if(_b2bNotificationDao == null) {
          _b2bNotificationDao = new B2bNotificationDao_Impl(this);
        }
        return _b2bNotificationDao;
      }
    }
  }
}
