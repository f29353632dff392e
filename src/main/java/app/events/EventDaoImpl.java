/*
 * Room DAO implementation for the events table, with columns id, data and header. The constructor
 * prepares an insertion adapter and a shared delete statement against the given database. insert
 * and deleteById each run their write inside their own transaction. getById reads at most one row
 * into an EventEntity, or returns null when no row matches. All three methods first assert that
 * they are not called inside a suspending transaction.
 */
package app.events;

import android.database.Cursor;

import java.util.Collections;
import java.util.List;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.annotation.NonNull;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.events2.EventEntity;

public final class EventDaoImpl implements EventDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<EventEntity> __insertionAdapterOfEventEntity;

    private final SharedSQLiteStatement __preparedStmtOfDeleteById;

    public EventDaoImpl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfEventEntity = new EntityInsertionAdapter<EventEntity>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // nullif turns an id of 0 into NULL, so an unsaved entity lets the database pick
                // the key if the column generates one; OR IGNORE skips a conflicting row instead
                // of failing, and insertAndReturnId then returns -1.
                return "INSERT OR IGNORE INTO `events` (`id`,`data`,`header`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final EventEntity entity) {
                // The id is always bound as a long; the SQL above maps 0 to NULL.
                statement.bindLong(1, entity.getId());
                // Null strings must go through bindNull, because bindString does not accept null.
                if (entity.getData() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getData());
                }
                if (entity.getHeader() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getHeader());
                }
            }
        };
        // One compiled DELETE statement is reused across calls; callers must acquire it and
        // release it when done.
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "DELETE FROM events WHERE id = ?";
                return _query;
            }
        };
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // No type converters are needed, as every column maps to a long or a String.
        return Collections.emptyList();
    }

    @Override
    public void deleteById(final long eventId) {
        __db.assertNotSuspendingTransaction();
        // The statement is released in the outer finally, so it is returned even if
        // beginTransaction or the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        _stmt.bindLong(1, eventId);
        try {
            __db.beginTransaction();
            try {
                // A missing id deletes zero rows and is not an error; the affected-row count is
                // discarded.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteById.release(_stmt);
        }
    }

    @Override
    public long insert(final EventEntity event) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The transaction is only marked successful after the insert returns, so an exception
            // rolls it back in endTransaction.
            final long _result = __insertionAdapterOfEventEntity.insertAndReturnId(event);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public EventEntity getById(final long eventId) {
        // The query object comes from Room's pool, sized for one bound argument, and is released
        // in the finally block below.
        final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * FROM events WHERE id = ? LIMIT 1", 1);
        int _argIndex = 1;
        _sql.bindLong(_argIndex, eventId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _sql, false, null);
        try {
            // Each lookup throws if the column is missing from the result, instead of reading a
            // wrong index.
            final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
            final int _cursorIndexOfMeta = CursorUtil.getColumnIndexOrThrow(_cursor, "header");
            final EventEntity _result;
            // An empty cursor leaves _result null; LIMIT 1 means at most the first row is read.
            if (_cursor.moveToFirst()) {
                final long _tmpEventId;
                _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
                final String _tmpPayload;
                // isNull is checked first so that a stored NULL stays null in the entity.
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
            _cursor.close();
            _sql.release();
        }
    }
}
