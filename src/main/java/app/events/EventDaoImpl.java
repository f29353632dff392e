package app.events;

import android.database.Cursor;

import java.util.Collections;
import java.util.List;

import ld.f2_2;
import ld.v_2;
import ld.w1_2;
import ld.z1_2;

import r.o0_2;

import wd.j_2;

import app.events2.EventEntity;

public final class EventDaoImpl implements EventDao {
    private final w1_2 __db;

    private final v_2<EventEntity> __insertionAdapterOfEventEntity;

    private final f2_2 __preparedStmtOfDeleteById;

    public EventDaoImpl(@o0_2 final w1_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfEventEntity = new v_2<EventEntity>(__db) {
            @Override
            @o0_2
            protected String e() {
                // A bound id of 0 becomes NULL through nullif, so SQLite assigns a new rowid. A
                // row that hits a constraint conflict is skipped rather than replacing the stored
                // one.
                return "INSERT OR IGNORE INTO `events` (`id`,`data`,`header`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            protected void i(@o0_2 final j_2 statement,
                    @o0_2 final EventEntity entity) {
                statement.h4(1, entity.getEventId());
                // A null payload or meta is bound as SQL NULL; getById reads it back as null.
                if (entity.getPayload() == null) {
                    statement.O4(2);
                } else {
                    statement.x3(2, entity.getPayload());
                }
                if (entity.getMeta() == null) {
                    statement.O4(3);
                } else {
                    statement.x3(3, entity.getMeta());
                }
            }
        };
        this.__preparedStmtOfDeleteById = new f2_2(__db) {
            @Override
            @o0_2
            public String e() {
                final String _query = "DELETE FROM events WHERE id = ?";
                return _query;
            }
        };
    }

    @o0_2
    public static List<Class<?>> getRequiredConverters() {
        // No type converters are needed for this DAO.
        return Collections.emptyList();
    }

    @Override
    public void deleteById(final long eventId) {
        // The statement is bound before the try, and the outer finally always hands it back
        // through h(). The inner finally always runs k(), even when W0() throws. Q() is reached
        // only when W0() returns normally.
        __db.d();
        final j_2 _stmt = __preparedStmtOfDeleteById.b();
        _stmt.h4(1, eventId);
        try {
            __db.e();
            try {
                _stmt.W0();
                __db.Q();
            } finally {
                __db.k();
            }
        } finally {
            __preparedStmtOfDeleteById.h(_stmt);
        }
    }

    @Override
    public long insert(final EventEntity event) {
        __db.d();
        __db.e();
        try {
            final long _result = __insertionAdapterOfEventEntity.m(event);
            __db.Q();
            return _result;
        } finally {
            __db.k();
        }
    }

    @Override
    public EventEntity getById(final long eventId) {
        final z1_2 _sql = z1_2.g("SELECT * FROM events WHERE id = ? LIMIT 1", 1);
        int _argIndex = 1;
        _sql.h4(_argIndex, eventId);
        __db.d();
        final Cursor _cursor = pd.b_2.f(__db, _sql, false, null);
        try {
            // Columns are located by name, so the order of columns from SELECT * does not matter.
            final int _cursorIndexOfEventId = pd.a_2.e(_cursor, "id");
            final int _cursorIndexOfPayload = pd.a_2.e(_cursor, "data");
            final int _cursorIndexOfMeta = pd.a_2.e(_cursor, "header");
            final EventEntity _result;
            // With no matching row the result is null, not an exception.
            if (_cursor.moveToFirst()) {
                final long _tmpEventId;
                // The id is read without a null check; only data and header are treated as
                // nullable.
                _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
                final String _tmpPayload;
                if (_cursor.isNull(_cursorIndexOfPayload)) {
                    _tmpPayload = null;
                } else {
                    _tmpPayload = _cursor.getString(_cursorIndexOfPayload);
                }
                final String _tmpMeta;
                if (_cursor.isNull(_cursorIndexOfMeta)) {
                    _tmpMeta = null;
                } else {
                    _tmpMeta = _cursor.getString(_cursorIndexOfMeta);
                }
                _result = new EventEntity(_tmpEventId,_tmpPayload,_tmpMeta);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the query released even if reading a column throws.
            _cursor.close();
            _sql.release();
        }
    }
}
