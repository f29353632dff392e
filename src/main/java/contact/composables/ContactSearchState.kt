/*
 * The states a contact search can be in: three with no data, then an unsaved number, a full result
 * list, or a filtered list.
 */
package contact.composables

import app.contact.model.Contact

sealed class ContactSearchState {
    object InitialState : ContactSearchState()
    object LoadingState : ContactSearchState()
    object ErrorState : ContactSearchState()

    data class NotSavedContact(val number: String) : ContactSearchState()
    data class Success(val contacts: List<Contact>) : ContactSearchState()
    data class Filtered(val contacts: List<Contact>) : ContactSearchState()
}
