package app.detail

import details.DetailField

/**
 * A titled block of a microfinance page (the PIN step's "To" section): its title, the rows whose values come
 * from the collection's responses, and the text of its button. Absent from the tree; written from the PIN
 * screen, which reads it from its state.
 */
data class DetailSection(
    val title: String,
    val responses: List<DetailField>,
    val buttonText: String
)
