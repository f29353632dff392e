/*
 * Lays out features in a three-column grid on a white, padded background, with one FeatureItemView
 * per entry. Entries are drawn in the order given, with no filtering or sorting by their visible
 * or order fields, so the caller must pass a list that is ready to show. The click callback is
 * passed through unchanged, so a tap hands that feature's actionLink to the caller.
 */
package home.ui.features

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.common.RetainedAnnotation
import app.config2.R
import app.feature.Feature
import app.ui.composables.VerticalGrid
import app.ui.theme.ColorPalette
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

@Composable
fun FeatureListSection(
    features: ImmutableList<Feature>, onClick: (link: String) -> Unit
) {
    // Padding comes after background in the chain, so the white fill also covers the 16dp side and
    // 8dp top and bottom margins. wrapContentHeight lets the grid's height follow its content.
    VerticalGrid(
        columns = 3,
        modifier = Modifier.wrapContentHeight().fillMaxWidth().background(ColorPalette.white)
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        // An empty list produces a grid with no cells. Disabled features still take a cell but do
        // not react to taps.
        features.forEach { item ->
            FeatureItemView(item = item, onClick = onClick)
        }
    }
}

@RetainedAnnotation
@Preview(showBackground = true)
@Composable
private fun FeatureListSectionPreview() {
    // Four enabled sample features with distinct ids and order values. onClick is a no-op, so taps
    // in the preview do nothing.
    val features = persistentListOf(
        Feature(
            id = 1,
            displayName = "B2B Request",
            actionLink = "B2B Request",
            icon = R.drawable.ic_b2b_request,
            order = 1,
            enabled = true,
            visible = true,
            name = ""
        ), Feature(
            id = 2,
            displayName = "B2B Transfer",
            actionLink = "B2B Transfer",
            icon = R.drawable.ic_b2b_transfer,
            order = 2,
            enabled = true,
            visible = true,
            name = ""
        ), Feature(
            id = 3,
            displayName = "Cash In",
            actionLink = "Cash In",
            icon = R.drawable.ic_cash_in,
            order = 3,
            enabled = true,
            visible = true,
            name = ""
        ), Feature(
            id = 4,
            displayName = "Remittance",
            actionLink = "Remittance",
            icon = R.drawable.ic_remittance,
            order = 4,
            enabled = true,
            visible = true,
            name = ""
        )
    )

    FeatureListSection(
        features = features, onClick = {}
    )
}
