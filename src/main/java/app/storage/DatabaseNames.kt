/*
 * Holds the names of three tables and the on-disk database file.
 */
package app.storage

object DatabaseNames {
    const val usersTable = "users"
    const val eventsTable = "events"
    const val notificationTable = "b2b_notification"
    const val databaseFileName = "bk_agent_core.db"
}
