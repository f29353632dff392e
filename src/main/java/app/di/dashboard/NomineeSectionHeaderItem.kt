/*
 * Lazy-list item that draws a labeled title from the page's customer label and the supplied label
 * text.
 */
package app.di.dashboard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.R
import app.home3.NomineeInformationPage
import app.ui.composables.LabeledTitle

class NomineeSectionHeaderItem(
    private val page: NomineeInformationPage,
    private val label: String
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        LabeledTitle(page.customerLabel, label)
    }
}
