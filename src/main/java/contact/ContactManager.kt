/*
 * Declares contact loading and search; results arrive through callbacks carrying a
 * ContactSearchState, not return values.
 */
package contact

import contact.composables.ContactSearchState

interface ContactManager {

    fun isContactsEmpty(): Boolean

    suspend fun filterContacts(
        inputQuery: String,
        onFilterResult: (ContactSearchState) -> Unit
    )

    suspend fun fetchContacts(onComplete: (ContactSearchState) -> Unit)
}
