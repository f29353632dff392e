package app.contact

import app.contacts.ContactsRepositoryImpl
import app.di.components.ContactRepositoryModule
import app.di.core.ComponentMarker
import app.hilt.annotations.ComponentList
import di.markers.ComponentSpec
import di.markers.MethodMarker
import domain.repository.PageRepository

@ComponentSpec
@ComponentList(ContactRepositoryModule::class)
interface ContactRepositoryBinding {

    /**
     * Returns PageRepository, so this binding exposes only that interface, never
     * ContactsRepositoryImpl itself.
     */
    @ComponentMarker
    @MethodMarker
    fun createContactRepository(contactRepositoryImpl: ContactsRepositoryImpl): PageRepository
}
