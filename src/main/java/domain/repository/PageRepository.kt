package domain.repository

import app.contact.model.Contact
import kotlinx.coroutines.flow.Flow

/**
 * Loads the contact list as a flow.
 */
interface PageRepository {
    /**
     * Suspends, so it must be called from a coroutine.
     */
    suspend fun fetchPages(): Flow<List<Contact>>
}
