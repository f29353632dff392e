/*
 * Lazy-list item that draws the page's nominee info label as a section header, adding horizontal
 * padding, a minimum height and a test tag to the caller's modifier.
 */
package app.di.dashboard

import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.home3.NomineeInformationPage
import app.ui.composables.SectionHeader

class NomineeTypeHeaderItem(
    private val page: NomineeInformationPage,
    private val modifier: Modifier
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        val headerLabel = page.nomineeInfoLabel

        // The caller's modifier comes first in the chain, so these additions apply after it; the
        // test tag lets UI tests locate this header.
        SectionHeader(
            modifier = modifier
                .padding(horizontal = 16.dp)
                .heightIn(min = 40.dp)
                .testTag("tag_savings_type_header"),
            text = headerLabel
        )
    }
}
