/*
 * Sends the given Event through eventRepository.sendEventImmediately and returns Unit.
 */
package app.domain.usecases

import api.session.EventApi
import app.model.Event
import javax.inject.Inject

class LoginEventUseCase @Inject constructor(
    private val eventRepository: EventApi,
) : UseCase<Event, Unit>() {

    override suspend fun run(params: Event) {
        eventRepository.sendEventImmediately(params)
    }

}
