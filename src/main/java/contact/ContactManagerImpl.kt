/*
 * Keeps an in-memory contact list loaded from the repository and filters it for search queries,
 * reporting each outcome through a callback. fetchContacts must run before filtering means
 * anything; until then filterContacts searches an empty list.
 */
package contact

import android.text.TextUtils
import app.contact.model.Contact
import contact.composables.ContactSearchState
import domain.repository.PageRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import timber.log.Timber

class ContactManagerImpl(private val contactRepository: PageRepository) : ContactManager {

    /**
     * Replaced only by fetchContacts; filterContacts reads it.
     */
    private var contacts: List<Contact> = listOf()

    override fun isContactsEmpty(): Boolean = contacts.isEmpty()

    override suspend fun filterContacts(
        inputQuery: String,
        onFilterResult: (ContactSearchState) -> Unit
    ) {
        // Strips a leading country-code prefix, longest first, so "+8801712345678" becomes
        // "01712345678" and later prefixes no longer match.
        val trimmedQuery = inputQuery
            .removePrefix("+88")
            .removePrefix("+8")
            .removePrefix("+")
        if (trimmedQuery.isBlank()) {
            onFilterResult(ContactSearchState.Success(contacts))
            return
        }
        val trimmedPhoneNumber = trimmedQuery.replace(" ", "").replace("-", "")
        // Spaces and dashes are dropped only when what remains is all digits, so "017-1234"
        // searches as "0171234" while name queries keep their spaces.
        val newQuery =
            if (TextUtils.isDigitsOnly(trimmedPhoneNumber)) trimmedPhoneNumber else trimmedQuery
        // Digit queries match anywhere in the string form of phones; other queries must start the
        // name, ignoring case.
        val filteredList =
            if (TextUtils.isDigitsOnly(newQuery))
                contacts.filter {
                    it.phones.toString().contains(newQuery)
                }
            else
                contacts.filter {
                    it.name.startsWith(newQuery, ignoreCase = true)
                }
        if (filteredList.isEmpty()) {
            Timber.d("ContactValidation query: $inputQuery")
            // With no match, a valid mobile number is offered as an unsaved contact, and anything
            // else is an error.
            if (newQuery.isValidBdMobile()) {
                Timber.d("ContactValidation validContact: $inputQuery")
                onFilterResult(ContactSearchState.NotSavedContact(newQuery))
            } else {
                Timber.d("ContactValidation not valid: $inputQuery")
                onFilterResult(ContactSearchState.ErrorState)
            }
        } else {
            onFilterResult(ContactSearchState.Filtered(filteredList))
        }
    }

    override suspend fun fetchContacts(onComplete: (ContactSearchState) -> Unit) {
        // Only the first emitted contact list is taken.
        contactRepository.fetchPages().catch {
            onComplete(ContactSearchState.InitialState)
        }.firstOrNull {
            contacts = it
            onComplete(ContactSearchState.Success(contacts))
            true
        }
    }
}
