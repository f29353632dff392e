/*
 * Renders a bottom sheet where the user picks one of two statement types, reporting the pick
 * through onSelectedType and a cancel through onDismiss. RequestTypeContent stacks a header with a
 * cancel button, a divider and a two-entry lazy list. Each entry is a RequestTypeItemRow whose tap
 * sends a fixed StatementType. The sheet holds no state: the caller supplies the count shown in
 * the detailed entry's subtitle and decides what selecting or dismissing does.
 */
package app.ui.requestlimit

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.common.DayNightPreview
import app.shared.util.asBottomSheet
import app.shared.util.clickableSingle
import app.ui.composables.ThumbnailIconImage
import app.ui.theme.ColorPalette
import app.ui.theme.headerTitle
import app.ui.typography.itemSubtitle
import app.ui.theme.itemTitle
import com.prinonia.businessapp.statement.domain.enums.StatementType

/**
 * Count is only formatted into a subtitle here and does not enable or disable either entry. A
 * selection never calls onDismiss, so closing the sheet after a pick is up to the onSelectedType
 * handler.
 */
@Composable
fun RequestTypeContent(
    count: Int,
    onSelectedType: (StatementType) -> Unit,
    onDismiss: () -> Unit,
) {
    // Background comes before padding, so the 20dp bottom padding is also painted white;
    // asBottomSheet is applied last, around everything before it.
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .background(ColorPalette.white)
            .padding(bottom = 20.dp)
            .asBottomSheet(),
    ) {
        HeaderSection {
            onDismiss()
        }

        Divider(color = ColorPalette.divider)

        LazyColumn {
            item {
                // The subtitle fills limit_per_hour_template with count, so the preview's count of
                // 6 is what appears in that template.
                RequestTypeItemRow(
                    title = stringResource(id = R.string.detailed_statement),
                    subtitle = stringResource(id = R.string.limit_per_hour_template, count),
                    iconRes = R.drawable.bottom_sheet_detail_icon,
                    onClick = {
                        onSelectedType(StatementType.DETAILED_STATEMENT)
                    },
                )

                // This divider sits inside the first item only, so it separates the two rows
                // without leaving a trailing line under the last one.
                Divider(
                    color = ColorPalette.divider,
                )
            }

            item {
                RequestTypeItemRow(
                    title = stringResource(id = R.string.summary_statement),
                    subtitle = stringResource(id = R.string.up_to_six_months),
                    iconRes = R.drawable.bottom_sheet_summary_icon,
                    onClick = {
                        onSelectedType(StatementType.SUMMARY_STATEMENT)
                    },
                )
            }
        }
    }
}

@Composable
private fun HeaderSection(
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f combined with a single ellipsized line lets a long title shrink and truncate
        // instead of pushing the Cancel button out of the row.
        Text(
            text = stringResource(id = R.string.select_statement_type),
            modifier = Modifier.weight(1f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.headerTitle,
        )

        TextButton(
            onClick = { onClick() },
        ) {
            Text(text = stringResource(id = R.string.cancel))
        }
    }
}

@Composable
private fun RequestTypeItemRow(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int,
    title: String,
    subtitle: String,
    onClick: () -> Unit,
) {
    // Because clickableSingle comes before padding, the whole padded row is the tap target.
    Row(
        modifier =
        modifier
            .fillMaxWidth()
            .clickableSingle(onClick = { onClick() })
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ThumbnailIconImage(
            width = 60f,
            height = 60f,
            iconRes = iconRes,
        )
        // This weighted column takes all width left between the 60-unit icon and the 16-unit
        // arrow, keeping the arrow pinned to the row's end.
        Column(
            modifier =
            Modifier
                .weight(1f)
                .padding(horizontal = 8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = title,
                modifier = Modifier.padding(bottom = 4.dp),
                style = MaterialTheme.typography.itemTitle,
            )
            Text(
                text = subtitle,
                modifier = Modifier,
                lineHeight = 18.sp,
                style = MaterialTheme.typography.itemSubtitle,
            )
        }

        ThumbnailIconImage(
            modifier = Modifier,
            width = 16f,
            height = 16f,
            iconRes = R.drawable.ic_arrow_forward,
            contentDescription = "forward icon",
        )
    }
}

@DayNightPreview
@Composable
@Preview(showBackground = true)
private fun StatementRequestTypePreview() {
    // Renders the sheet with count 6 and no-op callbacks, so taps in the preview do nothing.
    RequestTypeContent(
        count = 6,
        onSelectedType = {},
        onDismiss = {},
    )
}
