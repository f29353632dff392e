/*
 * Fixed names for the events table, the database file and two event worker keys.
 */
package app.eventstream

object EventStreamConstants {
    const val TABLE_NAME = "events"
    const val DATABASE_NAME = "event_tracker.db"
    const val LOCAL_DATA_SOURCE_ID_KEY = "event_worker_local_data_source_id_key"
    const val RETRY_ATTEMPTS_KEY = "event_worker_retry_attempts_key"
}
