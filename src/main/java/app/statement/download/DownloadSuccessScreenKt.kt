/*
 * Shows the confirmation screen after a statement download request: a title with an image, a table
 * of request time, date range and statement type, an info note, and a button back to history. The
 * public entry point connects the screen to the view model. It collects the view model's effects
 * in a launched effect and forwards the content's events to it. The private content only renders
 * the passed values and reports the button click as an event. Navigation therefore runs only when
 * the view model emits an effect in response, not directly from the click.
 */
package app.statement.download

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel
import app.info.InfoData
import app.info.InfoTable
import com.prinonia.businessapp.core.utils.DateFormat
import app.annotations.PreviewOnly
import app.common.formatDate
import app.common.parseDate
import java.util.Date
import jy.noteText
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import app.ui.theme.ColorPalette
import app.config3.R
import app.pin2.ProceedButton
import app.ui.composables.AnnotatedText

@Composable
fun DownloadSuccessScreen(
    viewModel: DownloadSuccessViewModel = hiltViewModel(),
    statementType: String,
    dateRange: String,
    requestTime: Date,
    onNavigateBackToHistory: () -> Unit,
) {
    // Every effect from the view model leads back to the history screen
    LaunchedEffect("launch-listen-to-effects", block = {
        viewModel.effects.onEach {
            onNavigateBackToHistory()
        }.collect()
    })
    // The content takes plain values and a callback instead of the view model, so the preview
    // below can render it without one.
    DownloadSuccessScreenContent(
        statementType, dateRange, requestTime,
        onEvent = {
            viewModel.setEvent(it)
        })
}

@Composable
private fun DownloadSuccessScreenContent(
    statementType: String,
    dateRange: String,
    requestTime: Date,
    onEvent: (DownloadSuccessEvents.HistoryEvent) -> Unit,
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorPalette.background)
    ) {
        // The guideline sits at 8.8% of the layout height, so on an 800dp-tall layout the content
        // starts 70.4dp from the top.
        val topGuideline = createGuidelineFromTop(0.088f)
        val (contentRef, proceedSection) = createRefs()
        Column(
            modifier = Modifier
                .constrainAs(contentRef) {
                    top.linkTo(topGuideline)
                    bottom.linkTo(proceedSection.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // With top tied to the guideline and bottom to the button row,
                    // fillToConstraints gives the column exactly the height between them. Because
                    // verticalScroll comes after constrainAs, long content scrolls inside that
                    // space instead of pushing the button off screen.
                    height = Dimension.fillToConstraints
                }
                .verticalScroll(rememberScrollState())
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp)
            ) {
                // Weight 1 gives the text all the width left after the image, so the image keeps
                // its own size on the right.
                AnnotatedText(
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 16.dp),
                    text = stringResource(R.string.download_success_title),
                )
                Image(
                    painter = painterResource(R.drawable.download_success),
                    contentDescription = "",
                    modifier = Modifier.align(Alignment.CenterVertically)
                )
            }
            Column(modifier = Modifier.padding(top = 20.dp)) {
                InfoTable(
                    startPadding = 16.dp,
                    endPadding = 16.dp,
                    items = listOf(
                        InfoData(
                            heading = stringResource(R.string.download_request_time_label),
                            value = requestTime.formatDate(DateFormat.hhmmMMddyyyy)
                        ),
                        InfoData(
                            heading = stringResource(R.string.download_date_range_label),
                            value = dateRange
                        ),
                        InfoData(
                            heading = stringResource(R.string.download_statement_type_label),
                            value = statementType
                        ),
                    ),
                )
            }
            // Modifier order matters here. The first padding acts as an outer margin, the
            // background fills only the area inside it, and the 12dp padding insets the icon and
            // note within the coloured box.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 20.dp)
                    .background(ColorPalette.infoBackground)
                    .padding(12.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_info),
                    contentDescription = ""
                )
                Text(
                    text = stringResource(R.string.download_success_note),
                    style = MaterialTheme.typography.noteText.copy(lineHeight = 20.sp)
                )
            }
        }
        // This row is pinned to the bottom and full width. Its top edge is the anchor for the
        // scrolling column's bottom.
        Row(
            modifier = Modifier.constrainAs(proceedSection) {
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
        ) {
            // The click only emits a BackToHistory event to the caller. Leaving the screen depends
            // on the view model answering with an effect.
            ProceedButton(
                text = stringResource(R.string.back_to_history),
                enabled = true,
                onClick = {
                    onEvent(DownloadSuccessEvents.HistoryEvent.BackToHistory)
                }
            )
        }
    }
}

@PreviewOnly
@Preview(showBackground = true)
@Composable
private fun DownloadSuccessScreenPreview() {
    // Sample values and a no-op event handler let the layout render in the preview; the button
    // does nothing here.
    DownloadSuccessScreenContent(
        statementType = "Detailed Statement",
        dateRange = "01/01/24 - 30/06/24",
        requestTime = "3:15pm 03/03/19".parseDate(),
        onEvent = { }
    )
}
