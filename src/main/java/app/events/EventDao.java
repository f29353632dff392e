package app.events;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.events2.EventEntity;

/**
 * Stored events, one row of the events table each. EventDaoImpl is the implementation Room
 * generated for it.
 */
@Dao
public interface EventDao {
    /**
     * An insert whose key conflicts is skipped, not replaced; Room then returns -1 instead of a
     * row id.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    long insert(EventEntity event);

    @Query("DELETE FROM events WHERE id = ?")
    void deleteById(long eventId);

    @Query("SELECT * FROM events WHERE id = ? LIMIT 1")
    EventEntity getById(long eventId);
}
