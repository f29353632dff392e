package app.domain.usecases

import api.session.EventApi
import app.di.core.InjectionTarget
import app.model.Event

class SetEventUseCase @InjectionTarget constructor(
    private val eventRepository: EventApi
) : UseCase<Event, Unit>() {

    /**
     * Callers get no result; exceptions from sendEvent propagate out of run.
     */
    override suspend fun run(params: Event) {
        eventRepository.sendEvent(params)
    }
}
