/*
 * Declares deleting, inserting and looking up event entities by numeric id.
 */
package app.event

import app.events2.EventEntity

interface EventRepository {
    fun deleteEvent(id: Long)
    fun insertEvent(eventEntity: EventEntity): Long
    fun getEvent(id: Long): EventEntity?
}
