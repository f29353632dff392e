package domain.repository

import app.contact.model.Contact
import du0.i_2

/**
 * Loads the contact list wrapped in i_2.
 */
interface PageRepository {
    /**
     * Suspends, so it must be called from a coroutine.
     */
    suspend fun fetchPages(): i_2<List<Contact>>
}
