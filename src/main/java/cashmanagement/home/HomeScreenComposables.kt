/*
 * Supplies ready-made item contents for the home screen's lazy list: two section headers, each
 * with the same 16dp horizontal padding and 40dp minimum height, and an empty-state message view.
 * Each value is a composable lambda with a LazyItemScope receiver, which matches the content
 * parameter of a LazyColumn or LazyRow item.
 */
package cashmanagement.home

import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.composables.DefaultEmptyView
import app.ui.composables.SectionHeader
import app.ui.theme.emptyStateTint
import cashmanagement.R

object HomeScreenComposables {
    val firstItem: @Composable LazyItemScope.() -> Unit = {
        SectionHeader(
            modifier = Modifier.padding(horizontal = 16.dp).heightIn(min = 40.dp),
            text = stringResource(R.string.home_section_header),
        )
    }
    val secondItem: @Composable LazyItemScope.() -> Unit = {
        SectionHeader(
            modifier = Modifier.padding(horizontal = 16.dp).heightIn(min = 40.dp),
            text = stringResource(R.string.home_secondary_section_header),
        )
    }

    /**
     * Shows the home empty-state message text in the default empty view.
     */
    val thirdItem: @Composable LazyItemScope.() -> Unit = {
        DefaultEmptyView(
            message = stringResource(R.string.home_empty_state_message),
        )
    }
}
