/*
 * Draws one contact row of a lazy list: composeItem takes the contact at the given index and shows
 * it in a ContactItemView with 16 dp top padding. A click passes the selected contact and that
 * row's index on to onItemClick.
 */
package contact.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.contact.model.Contact

class LazyItemContent(
    private val contacts: List<Contact>,
    private val onItemClick: (Contact, Any?) -> Unit,
) {
    @Composable()
    fun composeItem(
        scope: LazyItemScope,
        index: Int,
    ) {
        // The index must lie within contacts, or the lookup throws.
        val contact = contacts[index]
        // The click handler is only rebuilt when the callback changes.
        val itemSelection = remember(onItemClick) { { selected: Contact -> onItemClick(selected, index) } }
        ContactItemView(
            modifier =
                Modifier.padding(top = 16.dp),
            contact = contact,
            onContactClick = itemSelection,
        )
    }
}
