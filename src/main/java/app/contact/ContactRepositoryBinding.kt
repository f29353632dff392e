/*
 * Dagger Hilt module that binds ContactsRepositoryImpl as the PageRepository implementation, so
 * injections of PageRepository receive that class.
 */
package app.contact

import app.contacts.ContactsRepositoryImpl
import dagger.hilt.android.components.ActivityRetainedComponent
import javax.inject.Singleton
import dagger.hilt.InstallIn
import dagger.Module
import dagger.Binds
import domain.repository.PageRepository

@Module
@InstallIn(ActivityRetainedComponent::class)
interface ContactRepositoryBinding {

    @Singleton
    @Binds
    fun createContactRepository(contactRepositoryImpl: ContactsRepositoryImpl): PageRepository
}
