/*
 * Holds a user's number, name and image URL, compared by value.
 */
package app.model

data class User(
    val number: String,
    val name: String,
    val imageUrl: String
)
