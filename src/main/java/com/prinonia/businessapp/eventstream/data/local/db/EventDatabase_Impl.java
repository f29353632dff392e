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

import ld.m_2;
import ld.w1_2;
import ld.y1_2;

import androidx.annotation.NonNull;
@SuppressWarnings({"unchecked", "deprecation"})
public final class EventDatabase_Impl extends EventDatabase {
  private volatile EventDao _eventDao;

  @Override
  @NonNull
  protected wd.f_2 j(@NonNull m_2 config) {
    // The CREATE statement in a() and the column map in g() describe the same events table. They
    // must change together.
    final y1_2 _openCallback = new y1_2(config, new y1_2.b_2(1) {
      @Override
      public void a(@NonNull wd.e_2 db) {
        // AUTOINCREMENT keeps the ids of deleted events from being reused.
        db.P0("CREATE TABLE IF NOT EXISTS `events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `data` TEXT NOT NULL, `header` TEXT NOT NULL)");
        db.P0("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash must equal the first string passed to this y1_2. OR REPLACE lets a rerun
        // overwrite the row.
        db.P0("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '459a8353e98e9f6646229ef3ff62c690')");
      }

      @Override
      public void b(@NonNull wd.e_2 db) {
        db.P0("DROP TABLE IF EXISTS `events`");
        // When h is null, only the table is dropped.
        if (EventDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = EventDatabase_Impl.this.h.size(); _i < _size; _i++) {
            ((w1_2.b_2) EventDatabase_Impl.this.h.get(_i)).b(db);
          }
        }
      }

      @Override
      public void c(@NonNull wd.e_2 db) {
        if (EventDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = EventDatabase_Impl.this.h.size(); _i < _size; _i++) {
            ((w1_2.b_2) EventDatabase_Impl.this.h.get(_i)).a(db);
          }
        }
      }

      @Override
      public void d(@NonNull wd.e_2 db) {
        // The field is set before D(db) and the callbacks run, so they find it already assigned.
        EventDatabase_Impl.this.a = db;
        EventDatabase_Impl.this.D(db);
        if (EventDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = EventDatabase_Impl.this.h.size(); _i < _size; _i++) {
            ((w1_2.b_2) EventDatabase_Impl.this.h.get(_i)).c(db);
          }
        }
      }

      @Override
      public void e(@NonNull wd.e_2 db) {
      }

      @Override
      public void f(@NonNull wd.e_2 db) {
        pd.b_2.b(db);
      }

      @Override
      @NonNull
      public y1_2.c_2 g(@NonNull wd.e_2 db) {
        final HashMap<String, pd.g_2.a_2> _columnsEvents = new HashMap<String, pd.g_2.a_2>(3);
        // A true value mirrors NOT NULL in the CREATE statement. The 1 marks id as the only
        // primary-key column.
        _columnsEvents.put("id", new pd.g_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsEvents.put("data", new pd.g_2.a_2("data", "TEXT", true, 0, null, 1));
        _columnsEvents.put("header", new pd.g_2.a_2("header", "TEXT", true, 0, null, 1));
        final HashSet<pd.g_2.d_2> _foreignKeysEvents = new HashSet<pd.g_2.d_2>(0);
        final HashSet<pd.g_2.f_2> _indicesEvents = new HashSet<pd.g_2.f_2>(0);
        final pd.g_2 _infoEvents = new pd.g_2("events", _columnsEvents, _foreignKeysEvents, _indicesEvents);
        final pd.g_2 _existingEvents = pd.g_2.a(db, "events");
        // Any mismatch returns false with the expected and found tables. For example, header
        // created as nullable would fail here.
        if (!_infoEvents.equals(_existingEvents)) {
          return new y1_2.c_2(false, "events(com.prinonia.businessapp.eventstream.data.local.db.model.EventEntity).\n"
                  + " Expected:\n" + _infoEvents + "\n"
                  + " Found:\n" + _existingEvents);
        }
        return new y1_2.c_2(true, null);
      }
    }, "459a8353e98e9f6646229ef3ff62c690", "8d1a46f3cb357464f4aeb24e2866cc6b");
    final wd.f_2.b_2 _sqliteConfig = wd.f_2.b_2.a(config.a).d(config.b).c(_openCallback).b();
    final wd.f_2 _helper = config.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker i() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only events is observed. A new table must be listed here too.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "events");
  }

  @Override
  public void f() {
    super.c();
    final wd.e_2 _db = super.s().r4();
    try {
      // super.k() in finally runs even when the DELETE throws, and it runs before the checkpoint
      // and VACUUM.
      super.e();
      _db.P0("DELETE FROM `events`");
      super.Q();
    } finally {
      super.k();
      _db.t4("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM comes after k() and only when X4() is false. SQLite rejects it inside an open
      // transaction.
      if (!_db.X4()) {
        _db.P0("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> v() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(EventDao.class, EventDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends nd.b_2>> u() {
    final HashSet<Class<? extends nd.b_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends nd.b_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<nd.c_2> m(
      @NonNull Map<Class<? extends nd.b_2>, nd.b_2> autoMigrationSpecs) {
    final List<nd.c_2> _autoMigrations = new ArrayList<nd.c_2>();
    return _autoMigrations;
  }

  @Override
  public EventDao eventDao() {
    // Lazy double-checked init, so at most one EventDaoImpl exists per database.
    if (_eventDao != null) {
      return _eventDao;
    } else {
      synchronized(this) {
        if(_eventDao == null) {
          _eventDao = new EventDaoImpl(this);
        }
        return _eventDao;
      }
    }
  }
}
