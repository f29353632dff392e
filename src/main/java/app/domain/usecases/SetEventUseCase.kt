/*
 * Forwards an Event to the event service; callers get Unit back, with no success or failure
 * result.
 */
package app.domain.usecases

import api.session.EventApi
import javax.inject.Inject
import app.model.Event

class SetEventUseCase @Inject constructor(
    private val eventRepository: EventApi
) : UseCase<Event, Unit>() {

    override suspend fun run(params: Event) {
        eventRepository.sendEvent(params)
    }
}
