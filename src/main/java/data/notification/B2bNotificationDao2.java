/*
 * Stores and reads notification rows in the b2b_notification table through Room. The constructor
 * prepares three entity adapters and three reusable statements. The adapters insert while skipping
 * conflicts, delete by id and do a full update by id; the statements change or remove rows by
 * transactionId. Blocking methods open a transaction on the calling thread, while the
 * Continuation-taking methods hand a Callable to CoroutinesRoom.execute and finish through the
 * Continuation. The three read paths map the same ten columns back into B2bNotificationEntity, so
 * the SQL column order, the componentN accessors and the constructor arguments must stay in step.
 */
package data.notification;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.entity.B2bNotificationEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class B2bNotificationDao2 extends B2bNotificationDao {
  /**
   * Shared by every adapter and statement below; all transactions in this class begin and end on
   * this instance.
   */
  private final RoomDatabase database;

  /**
   * Writes one row per entity. Because of INSERT OR IGNORE, a row that clashes with an existing
   * key or constraint is skipped rather than raising an error.
   */
  private final EntityInsertionAdapter<B2bNotificationEntity> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<B2bNotificationEntity> deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<B2bNotificationEntity> updateAdapter;

  private final SharedSQLiteStatement ratingUpdateStatement;

  private final SharedSQLiteStatement acknowledgementUpdateStatement;

  private final SharedSQLiteStatement deleteByTransactionStatement;

  public B2bNotificationDao2(@NonNull final RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<B2bNotificationEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The ten placeholders bind in the listed column order. nullif(?, 0) stores NULL when the
        // bound id is 0, so an entity built with id 0 does not claim key 0 and the table's own key
        // assignment applies.
        return "INSERT OR IGNORE INTO `b2b_notification` (`id`,`featureId`,`agentNo`,`dsoNo`,`transactionAmount`,`transactionType`,`transactionId`,`transactionDatetime`,`acknowledgement`,`rating`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final B2bNotificationEntity entity) {
        // Index 1 is id and index 2 is featureId. The componentN numbering follows the column
        // list, e.g. component5 is transactionAmount, bound as a double at index 5.
        statement.bindLong(1, entity.component1());
        statement.bindLong(2, entity.component2());
        // Nullable text columns bind NULL explicitly, since the platform statement does not accept
        // a null String in bindString.
        if (entity.component3() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.component3());
        }
        if (entity.component4() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.component4());
        }
        statement.bindDouble(5, entity.component5());
        if (entity.component6() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.component6());
        }
        if (entity.component7() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.component7());
        }
        if (entity.component8() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.component8());
        }
        // The Boolean acknowledgement is stored as an integer: true becomes 1, false becomes 0,
        // and null stays NULL. This matches the read side, where any non-zero value turns back
        // into true.
        final Integer _tmp;
        if (entity.component9() == null) {
          _tmp = null;
        } else {
          _tmp = entity.component9() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp);
        }
        // Rating is a nullable integer bound as a long; null becomes NULL.
        if (entity.component10() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.component10());
        }
      }
    };
    // Matches rows by id alone, so no other field of the passed entity affects which row is
    // removed.
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<B2bNotificationEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `b2b_notification` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final B2bNotificationEntity entity) {
        statement.bindLong(1, entity.component1());
      }
    };
    // Overwrites all ten columns of the row whose id equals component1. The id is bound twice: as
    // the new value at index 1 and as the key at index 11.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<B2bNotificationEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT turns a constraint violation into an exception. That skips
        // setTransactionSuccessful in the caller and rolls the whole batch back.
        return "UPDATE OR ABORT `b2b_notification` SET `id` = ?,`featureId` = ?,`agentNo` = ?,`dsoNo` = ?,`transactionAmount` = ?,`transactionType` = ?,`transactionId` = ?,`transactionDatetime` = ?,`acknowledgement` = ?,`rating` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final B2bNotificationEntity entity) {
        statement.bindLong(1, entity.component1());
        statement.bindLong(2, entity.component2());
        if (entity.component3() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.component3());
        }
        if (entity.component4() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.component4());
        }
        statement.bindDouble(5, entity.component5());
        if (entity.component6() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.component6());
        }
        if (entity.component7() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.component7());
        }
        if (entity.component8() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.component8());
        }
        final Integer _tmp;
        if (entity.component9() == null) {
          _tmp = null;
        } else {
          _tmp = entity.component9() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp);
        }
        if (entity.component10() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.component10());
        }
        // Key for the WHERE clause. It comes from the same component1 as index 1, so an update
        // keeps the row at its current id.
        statement.bindLong(11, entity.component1());
      }
    };
    // Each shared statement is compiled once and handed out through acquire and release. Its
    // UPDATE or DELETE touches every row carrying the given transactionId, which may be several
    // rows.
    this.ratingUpdateStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE b2b_notification SET rating = ? WHERE transactionId = ?";
        return _query;
      }
    };
    this.acknowledgementUpdateStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE b2b_notification SET acknowledgement = ? WHERE transactionId = ?";
        return _query;
      }
    };
    this.deleteByTransactionStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM b2b_notification WHERE transactionId = ?";
        return _query;
      }
    };
  }

  /**
   * The list is empty, so no type converter class is involved: each entity field maps straight to
   * an SQLite integer, real or text column.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Deletes the whole list in one transaction. If any delete throws, setTransactionSuccessful is
   * skipped and endTransaction rolls back the rows already removed. assertNotSuspendingTransaction
   * rejects this blocking call while a coroutine-scoped Room transaction is open.
   */
  @Override
  public void delete(final List<? extends B2bNotificationEntity> notifications) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      deletionAdapter.handleMultiple(notifications);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Returns one row id per entity, in list order. All inserts share one transaction, so an
   * exception part way through leaves none of them stored.
   */
  @Override
  public List<Long> insertAndReturnIds(final List<? extends B2bNotificationEntity> notifications) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      final List<Long> _result = insertionAdapter.insertAndReturnIdsList(notifications);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Applies updateAdapter to every entity inside a single transaction. An entity whose id matches
   * no row changes nothing.
   */
  @Override
  public void update(final List<? extends B2bNotificationEntity> notifications) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      updateAdapter.handleMultiple(notifications);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * The superclass upsert runs inside this transaction, so all its database work commits together
   * or, if it throws, not at all.
   */
  @Override
  public void upsert(final List<? extends B2bNotificationEntity> notifications) {
    database.beginTransaction();
    try {
      super.upsert(notifications);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Runs the shared delete statement. The true flag makes CoroutinesRoom.execute run the Callable
   * on Room's transaction dispatcher, and completion is reported through $completion.
   */
  @Override
  public Object deleteByTransactionId(final String transactionId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Bound before the try and released in the outer finally, so the shared statement is
        // returned even when the delete throws. A null transactionId binds NULL, and since
        // "transactionId = NULL" is never true in SQL, nothing is deleted.
        final SupportSQLiteStatement _stmt = deleteByTransactionStatement.acquire();
        if (transactionId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, transactionId);
        }
        try {
          database.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            database.endTransaction();
          }
        } finally {
          deleteByTransactionStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Blocking read of every row, highest id first. An empty table yields an empty list rather than
   * null.
   */
  @Override
  public List<B2bNotificationEntity> getAllNotifications() {
    final String _sql = "SELECT * FROM b2b_notification ORDER BY id DESC";
    // A pooled query with no arguments, given back by release in the finally block along with the
    // cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    // false asks for no cursor copy and null passes no cancellation signal. The cursor is read in
    // place and closed in the finally.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if a column is absent, so a renamed column fails here instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFeatureId = CursorUtil.getColumnIndexOrThrow(_cursor, "featureId");
      final int _cursorIndexOfAgentNo = CursorUtil.getColumnIndexOrThrow(_cursor, "agentNo");
      final int _cursorIndexOfDsoNo = CursorUtil.getColumnIndexOrThrow(_cursor, "dsoNo");
      final int _cursorIndexOfTransactionAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionAmount");
      final int _cursorIndexOfTransactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionType");
      final int _cursorIndexOfTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionId");
      final int _cursorIndexOfTransactionDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionDatetime");
      final int _cursorIndexOfAcknowledgement = CursorUtil.getColumnIndexOrThrow(_cursor, "acknowledgement");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      // getCount sizes the list up front, e.g. 25 rows give an ArrayList with capacity 25.
      final List<B2bNotificationEntity> _result = new ArrayList<B2bNotificationEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final B2bNotificationEntity _item;
        final int _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpFeatureId = _cursor.getInt(_cursorIndexOfFeatureId);
        final String _tmpAgentNo;
        // Each nullable text column is tested with isNull first, so a NULL value becomes a Java
        // null.
        if (_cursor.isNull(_cursorIndexOfAgentNo)) {
          _tmpAgentNo = null;
        } else {
          _tmpAgentNo = _cursor.getString(_cursorIndexOfAgentNo);
        }
        final String _tmpDsoNo;
        if (_cursor.isNull(_cursorIndexOfDsoNo)) {
          _tmpDsoNo = null;
        } else {
          _tmpDsoNo = _cursor.getString(_cursorIndexOfDsoNo);
        }
        final double _tmpTransactionAmount = _cursor.getDouble(_cursorIndexOfTransactionAmount);
        final String _tmpTransactionType;
        if (_cursor.isNull(_cursorIndexOfTransactionType)) {
          _tmpTransactionType = null;
        } else {
          _tmpTransactionType = _cursor.getString(_cursorIndexOfTransactionType);
        }
        final String _tmpTransactionId;
        if (_cursor.isNull(_cursorIndexOfTransactionId)) {
          _tmpTransactionId = null;
        } else {
          _tmpTransactionId = _cursor.getString(_cursorIndexOfTransactionId);
        }
        final String _tmpTransactionDatetime;
        if (_cursor.isNull(_cursorIndexOfTransactionDatetime)) {
          _tmpTransactionDatetime = null;
        } else {
          _tmpTransactionDatetime = _cursor.getString(_cursorIndexOfTransactionDatetime);
        }
        // Acknowledgement passes through an Integer: NULL gives null, 0 gives false and any other
        // number gives true, e.g. a stored 2 reads as true.
        final Boolean _tmpAcknowledgement;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfAcknowledgement)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfAcknowledgement);
        }
        if (_tmp == null) {
          _tmpAcknowledgement = null;
        } else {
          _tmpAcknowledgement = _tmp != 0;
        }
        final Integer _tmpRating;
        if (_cursor.isNull(_cursorIndexOfRating)) {
          _tmpRating = null;
        } else {
          _tmpRating = _cursor.getInt(_cursorIndexOfRating);
        }
        // Arguments follow the column order, which matches the componentN order used when binding.
        _item = new B2bNotificationEntity(_tmpId,_tmpFeatureId,_tmpAgentNo,_tmpDsoNo,_tmpTransactionAmount,_tmpTransactionType,_tmpTransactionId,_tmpTransactionDatetime,_tmpAcknowledgement,_tmpRating);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the newest row for the transactionId, or null when none matches. When several rows
   * share the transactionId, ORDER BY id DESC with LIMIT 1 picks the one with the highest id.
   */
  @Override
  public Object getLatestByTransactionId(final String transactionId,
      final Continuation<? super B2bNotificationEntity> $completion) {
    final String _sql = "SELECT * FROM b2b_notification WHERE transactionId = ? ORDER BY id DESC LIMIT 1";
    // The argument is bound here, before execute, so the Callable only runs the query. A null
    // transactionId binds NULL and matches no row.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (transactionId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, transactionId);
    }
    // The signal lets cancellation of the calling coroutine abort the running query. The false
    // flag runs the query outside a transaction.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<B2bNotificationEntity>() {
      @Override
      @NonNull
      public B2bNotificationEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFeatureId = CursorUtil.getColumnIndexOrThrow(_cursor, "featureId");
          final int _cursorIndexOfAgentNo = CursorUtil.getColumnIndexOrThrow(_cursor, "agentNo");
          final int _cursorIndexOfDsoNo = CursorUtil.getColumnIndexOrThrow(_cursor, "dsoNo");
          final int _cursorIndexOfTransactionAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionAmount");
          final int _cursorIndexOfTransactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionType");
          final int _cursorIndexOfTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionId");
          final int _cursorIndexOfTransactionDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionDatetime");
          final int _cursorIndexOfAcknowledgement = CursorUtil.getColumnIndexOrThrow(_cursor, "acknowledgement");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final B2bNotificationEntity _result;
          // moveToFirst returns false on an empty result, and that path yields null.
          if (_cursor.moveToFirst()) {
            final int _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpFeatureId = _cursor.getInt(_cursorIndexOfFeatureId);
            final String _tmpAgentNo;
            if (_cursor.isNull(_cursorIndexOfAgentNo)) {
              _tmpAgentNo = null;
            } else {
              _tmpAgentNo = _cursor.getString(_cursorIndexOfAgentNo);
            }
            final String _tmpDsoNo;
            if (_cursor.isNull(_cursorIndexOfDsoNo)) {
              _tmpDsoNo = null;
            } else {
              _tmpDsoNo = _cursor.getString(_cursorIndexOfDsoNo);
            }
            final double _tmpTransactionAmount = _cursor.getDouble(_cursorIndexOfTransactionAmount);
            final String _tmpTransactionType;
            if (_cursor.isNull(_cursorIndexOfTransactionType)) {
              _tmpTransactionType = null;
            } else {
              _tmpTransactionType = _cursor.getString(_cursorIndexOfTransactionType);
            }
            final String _tmpTransactionId;
            if (_cursor.isNull(_cursorIndexOfTransactionId)) {
              _tmpTransactionId = null;
            } else {
              _tmpTransactionId = _cursor.getString(_cursorIndexOfTransactionId);
            }
            final String _tmpTransactionDatetime;
            if (_cursor.isNull(_cursorIndexOfTransactionDatetime)) {
              _tmpTransactionDatetime = null;
            } else {
              _tmpTransactionDatetime = _cursor.getString(_cursorIndexOfTransactionDatetime);
            }
            final Boolean _tmpAcknowledgement;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfAcknowledgement)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfAcknowledgement);
            }
            if (_tmp == null) {
              _tmpAcknowledgement = null;
            } else {
              _tmpAcknowledgement = _tmp != 0;
            }
            final Integer _tmpRating;
            if (_cursor.isNull(_cursorIndexOfRating)) {
              _tmpRating = null;
            } else {
              _tmpRating = _cursor.getInt(_cursorIndexOfRating);
            }
            _result = new B2bNotificationEntity(_tmpId,_tmpFeatureId,_tmpAgentNo,_tmpDsoNo,_tmpTransactionAmount,_tmpTransactionType,_tmpTransactionId,_tmpTransactionDatetime,_tmpAcknowledgement,_tmpRating);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Both the cursor and the pooled statement are released here, because this Callable runs
          // only once.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns a Flow that runs the query when collected and again each time Room reports a change to
   * b2b_notification. Each run emits a fresh list ordered by highest id first.
   */
  @Override
  public Flow<List<B2bNotificationEntity>> observeAllNotifications() {
    final String _sql = "SELECT * FROM b2b_notification ORDER BY id DESC";
    // Acquired once and reused by every run of the Callable, so it cannot be released inside call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(database, false, new String[] {"b2b_notification"}, new Callable<List<B2bNotificationEntity>>() {
      @Override
      @NonNull
      public List<B2bNotificationEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFeatureId = CursorUtil.getColumnIndexOrThrow(_cursor, "featureId");
          final int _cursorIndexOfAgentNo = CursorUtil.getColumnIndexOrThrow(_cursor, "agentNo");
          final int _cursorIndexOfDsoNo = CursorUtil.getColumnIndexOrThrow(_cursor, "dsoNo");
          final int _cursorIndexOfTransactionAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionAmount");
          final int _cursorIndexOfTransactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionType");
          final int _cursorIndexOfTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionId");
          final int _cursorIndexOfTransactionDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionDatetime");
          final int _cursorIndexOfAcknowledgement = CursorUtil.getColumnIndexOrThrow(_cursor, "acknowledgement");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final List<B2bNotificationEntity> _result = new ArrayList<B2bNotificationEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final B2bNotificationEntity _item;
            final int _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpFeatureId = _cursor.getInt(_cursorIndexOfFeatureId);
            final String _tmpAgentNo;
            if (_cursor.isNull(_cursorIndexOfAgentNo)) {
              _tmpAgentNo = null;
            } else {
              _tmpAgentNo = _cursor.getString(_cursorIndexOfAgentNo);
            }
            final String _tmpDsoNo;
            if (_cursor.isNull(_cursorIndexOfDsoNo)) {
              _tmpDsoNo = null;
            } else {
              _tmpDsoNo = _cursor.getString(_cursorIndexOfDsoNo);
            }
            final double _tmpTransactionAmount = _cursor.getDouble(_cursorIndexOfTransactionAmount);
            final String _tmpTransactionType;
            if (_cursor.isNull(_cursorIndexOfTransactionType)) {
              _tmpTransactionType = null;
            } else {
              _tmpTransactionType = _cursor.getString(_cursorIndexOfTransactionType);
            }
            final String _tmpTransactionId;
            if (_cursor.isNull(_cursorIndexOfTransactionId)) {
              _tmpTransactionId = null;
            } else {
              _tmpTransactionId = _cursor.getString(_cursorIndexOfTransactionId);
            }
            final String _tmpTransactionDatetime;
            if (_cursor.isNull(_cursorIndexOfTransactionDatetime)) {
              _tmpTransactionDatetime = null;
            } else {
              _tmpTransactionDatetime = _cursor.getString(_cursorIndexOfTransactionDatetime);
            }
            final Boolean _tmpAcknowledgement;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfAcknowledgement)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfAcknowledgement);
            }
            if (_tmp == null) {
              _tmpAcknowledgement = null;
            } else {
              _tmpAcknowledgement = _tmp != 0;
            }
            final Integer _tmpRating;
            if (_cursor.isNull(_cursorIndexOfRating)) {
              _tmpRating = null;
            } else {
              _tmpRating = _cursor.getInt(_cursorIndexOfRating);
            }
            _item = new B2bNotificationEntity(_tmpId,_tmpFeatureId,_tmpAgentNo,_tmpDsoNo,_tmpTransactionAmount,_tmpTransactionType,_tmpTransactionId,_tmpTransactionDatetime,_tmpAcknowledgement,_tmpRating);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the statement stays bound and ready for the next
          // emission.
          _cursor.close();
        }
      }

      // Releases the pooled statement when the Callable is garbage collected. That can only happen
      // once nothing, including the Flow, still references it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Sets acknowledgement on every row with the transactionId. The boolean is stored as 1 or 0,
   * matching the read mapping where 1 turns back into true.
   */
  @Override
  public Object updateAcknowledgement(final String transactionId, final boolean acknowledged,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Acquired before binding and released in the outer finally whatever the outcome. A null
        // transactionId updates no row.
        final SupportSQLiteStatement _stmt = acknowledgementUpdateStatement.acquire();
        _stmt.bindLong(1, acknowledged ? 1 : 0);
        if (transactionId == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, transactionId);
        }
        try {
          database.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            database.endTransaction();
          }
        } finally {
          acknowledgementUpdateStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Sets rating on every row with the transactionId, inside a transaction on Room's transaction
   * dispatcher. The int is widened to a long for binding.
   */
  @Override
  public Object updateRating(final String transactionId, final int rating,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = ratingUpdateStatement.acquire();
        _stmt.bindLong(1, rating);
        if (transactionId == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, transactionId);
        }
        try {
          database.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            database.endTransaction();
          }
        } finally {
          ratingUpdateStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Removes the row whose id equals the entity's id, in its own transaction. A missing row removes
   * nothing and raises no error.
   */
  @Override
  public void deleteNotification(final B2bNotificationEntity notification) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      deletionAdapter.handle(notification);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Returns the row id reported by insertAndReturnId for this single entity. The insert runs in
   * its own transaction.
   */
  @Override
  public long insertNotification(final B2bNotificationEntity notification) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      final long _result = insertionAdapter.insertAndReturnId(notification);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Rewrites every column of the row matched by id. Under OR ABORT, a constraint clash throws and
   * the transaction rolls back.
   */
  @Override
  public void updateNotification(final B2bNotificationEntity notification) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      updateAdapter.handle(notification);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Wraps a single entity in a transaction, as upsert does for a list: the superclass logic
   * commits only if it returns without throwing.
   */
  @Override
  public void upsertNotification(final B2bNotificationEntity notification) {
    database.beginTransaction();
    try {
      super.upsertNotification(notification);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
