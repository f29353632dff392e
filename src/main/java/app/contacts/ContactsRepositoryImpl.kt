/*
 * Serves the page repository by passing calls straight through to the injected contact service's
 * flow of contacts.
 */
package app.contacts

import kotlinx.coroutines.flow.Flow as i_2
import app.contact.model.Contact
import domain.repository.PageRepository
import service.ContactService

class ContactsRepositoryImpl @javax.inject.Inject constructor(
    private val contactService: ContactService
) : PageRepository{
    override suspend fun fetchPages(): i_2<List<Contact>> {
        return contactService.contacts()
    }
}
