/*
 * Holds a contact's identifier, display name and phone numbers, which default to empty.
 */
package app.contact.model

import app.annotations4.TypeTag

@TypeTag
data class Contact(
    val id: String,
    val name: String,
    val phones: List<String> = emptyList(),
)
