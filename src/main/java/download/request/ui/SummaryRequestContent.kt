/*
 * Renders a scrollable request screen from a SummaryDownloadRequestUiModel. It stacks a header
 * with the icon, title, subtitle and remaining-request text, then a shaded label strip, a
 * selectable list of durations, a divider and an info note. SummaryRequestContent is the public
 * entry point. It is an extension on ColumnScope because it claims weight(1f) of its parent
 * column. The only interaction is in the duration list: tapping a row or its radio button records
 * the choice in remembered local state and forwards a SelectDuration event through onEvent.
 */
package download.request.ui

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.prinonia.businessapp.core.utils.DateFormat
import com.prinonia.businessapp.statement.ui.download.request.models.DurationType
import app.common.RetainedAnnotation
import app.common.parseDateOrNull
import app.config3.R
import app.ui.composables.AnnotatedText
import app.ui.composables.ThumbnailIconImage
import app.ui.theme.ColorPalette
import app.ui.theme.heading
import dy.Duration as Duration2
import dy.SummaryDownloadRequestUiModel
import textstyles.body
import textstyles.header
import textstyles.label
import textstyles.subtitle
import textstyles.title
import java.util.Date

/**
 * Draws the section title and one row per duration. The selected item is held only here: it starts
 * as null, so nothing is selected when first shown, and it is never read back from the model, so
 * it resets whenever this composable leaves composition.
 */
@Composable
private fun renderDurationSection(
    durations: List<Duration2>, onClick: (DownloadContract.DownloadEvent) -> Unit,
) {
    Column(
        modifier = Modifier.padding(16.dp)
    ) {
        Text(
            text = stringResource(id = R.string.duration_section_title),
            style = header(MaterialTheme.typography)
        )

        Column(
            modifier = Modifier.padding(top = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Remembered without keys, so a new durations list keeps the old selection. Because
            // rows compare with ==, that selection shows as selected only if an equal Duration2 is
            // in the new list.
            val selectedOption = remember { mutableStateOf<Duration2?>(null) }
            // The row's selectable handler and the RadioButton handler set the same state and send
            // the same event, so the result is the same whichever one is tapped.
            durations.forEach { it ->
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .selectable(selected = it == selectedOption.value, onClick = {
                        selectedOption.value = it
                        onClick(DownloadContract.DownloadEvent.SelectDuration(it))
                    })) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(4.dp)
                    ) {
                        RadioButton(
                            selected = it == selectedOption.value,
                            onClick = {
                                selectedOption.value = it
                                onClick(DownloadContract.DownloadEvent.SelectDuration(it))
                            },
                            modifier = Modifier.size(16.dp)
                        )
                        Column(
                            modifier = Modifier.padding(start = 12.dp)
                        ) {
                            Text(
                                text = it.title,
                                style = title(MaterialTheme.typography)
                            )
                            // The inner check also tests the selection, so when a row is
                            // deselected its subtitle text is removed at once rather than fading
                            // with the exit animation. Only the appearing transition is visibly
                            // animated.
                            AnimatedVisibility(visible = it == selectedOption.value) {
                                // The subtitle is shown only for the selected duration
                                if (it == selectedOption.value) {
                                    Text(
                                        text = it.subtitle,
                                        modifier = Modifier.padding(top = 4.dp),
                                        style = subtitle(MaterialTheme.typography)
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Places a 60 by 60 thumbnail beside three stacked texts. The text column takes weight(1f), so it
 * gets all the width left over by the icon, and the title is set to ellipsize instead of widening
 * the row.
 */
@Composable
private fun renderHeaderSection(
    modifier: Modifier,
    @DrawableRes iconId: Int,
    title: String,
    subTitle: String,
    requestAvailable: String
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ThumbnailIconImage(
            width = 60f,
            height = 60f,
            iconRes = iconId
        )

        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 8.dp),
            verticalArrangement = Arrangement.spacedBy(2.dp)
        ) {
            Text(
                text = title,
                overflow = TextOverflow.Ellipsis,
                style = heading(MaterialTheme.typography).copy(color = ColorPalette.primaryContainer)
            )
            Text(
                text = subTitle,
                modifier = Modifier,
                style = body(MaterialTheme.typography)
            )

            Text(
                text = requestAvailable,
                modifier = Modifier.padding(top = 2.dp),
                style = subtitle(MaterialTheme.typography)
            )
        }
    }

}

@Composable
private fun renderInfoSection() {

    // Modifier order matters here. The first 16 dp padding leaves a margin outside the shaded box,
    // the background then paints only the inner area, and the 12 dp padding insets the icon and
    // text inside that shade.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .background(ColorPalette.divider)
            .padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.ic_info),
            contentDescription = ""
        )

        // AnnotatedText gets an explicit 20 sp line height so wrapped lines of the info string
        // keep an even spacing next to the icon.
        AnnotatedText(
            text = stringResource(R.string.summary_request_info),
            style = title(MaterialTheme.typography).copy(lineHeight = 20.sp)
        )
    }

}

/**
 * Preview only: builds a model with a single duration so the header, the list and the info note
 * can be seen together.
 */
@RetainedAnnotation
@Preview(showBackground = true)
@Composable
private fun renderPreview() {
    // The Column supplies the ColumnScope receiver that SummaryRequestContent needs as an
    // extension function.
    Column {
        // If parseDateOrNull returns null, each date falls back to the current time, so the
        // preview still renders.
        SummaryRequestContent(
            summaryDownloadRequestUiModel = SummaryDownloadRequestUiModel(
                R.drawable.ic_summary_statement,
                "Summary Statement",
                "Request your fiscal year summarised statement for tax, visa & other purposes",
                "Request Available: 2",
                listOf(
                    Duration2(
                        DurationType.NORMAL,
                        "Fiscal Year - 2023-24",
                        "From 01/07/23 To 31/06/24",
                        "01/07/2023".parseDateOrNull(DateFormat.ddMMyyyy) ?: Date(),
                        "31/06/2024".parseDateOrNull(DateFormat.ddMMyyyy) ?: Date()
                    )
                )
            ),
            onEvent = {}
        )
    }
}

/**
 * The caller's modifier is extended with weight(1f) and then verticalScroll. The content therefore
 * fills the parent's remaining height and scrolls when it is taller. The header receives a fresh
 * Modifier, not the caller's.
 */
@Composable
fun ColumnScope.SummaryRequestContent(
    modifier: Modifier = Modifier,
    summaryDownloadRequestUiModel: SummaryDownloadRequestUiModel,
    onEvent: (DownloadContract.DownloadEvent) -> Unit
) {
    Column(
        modifier = modifier
            .weight(1f)
            .verticalScroll(rememberScrollState())
    ) {
        renderHeaderSection(
            modifier = Modifier,
            iconId = summaryDownloadRequestUiModel.icon,
            title = summaryDownloadRequestUiModel.title,
            subTitle = summaryDownloadRequestUiModel.subTitle,
            requestAvailable = summaryDownloadRequestUiModel.requestAvailable
        )

        // A full-width shaded strip that carries the list label above the durations.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(ColorPalette.divider)
                .padding(horizontal = 16.dp, vertical = 8.dp)
        ) {
            Text(
                text = stringResource(R.string.duration_list_label),
                style = label(MaterialTheme.typography)
            )
        }

        // onEvent is passed straight through, so the caller receives each SelectDuration event
        // unchanged.
        renderDurationSection(summaryDownloadRequestUiModel.durations, onClick = onEvent)
        Divider(color = ColorPalette.divider)

        // The info note comes last, so it is reached only after scrolling past the duration list
        // when the content is tall.
        renderInfoSection()
    }

}
