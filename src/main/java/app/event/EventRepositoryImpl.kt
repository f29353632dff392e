/*
 * Implements the event repository by passing each call and its result unchanged to the injected
 * EventDao.
 */
package app.event

import app.events2.EventEntity
import app.events.EventDao

class EventRepositoryImpl(private val eventDao: EventDao) : EventRepository {

    override fun deleteEvent(id: Long) {
        eventDao.deleteById(id)
    }

    override fun insertEvent(eventEntity: EventEntity): Long {
        return eventDao.insert(eventEntity)
    }

    /**
     * The result is the DAO's own return value, so it may be null.
     */
    override fun getEvent(id: Long): EventEntity? {
        return eventDao.getById(id)
    }
}
