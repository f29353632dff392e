/*
 * Builds the Compose body of a detailed download request screen: a header, a section title, a
 * radio list of duration options, an optional custom start/end date picker pair, and an info row.
 * Display data flows down from DetailedDownloadRequestUiModel and the two DateRange values. User
 * choices flow up only through onEvent as SelectDuration, SelectStartDate and SelectEndDate
 * events. The chosen option and the picked dates are held in local remembered state rather than
 * read back from the model. The end date can only be picked after a start date, and each new start
 * date clears the end date.
 */
package download.request.ui

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.annotations.ExcludeFromCoverage
import app.common.parseDate
import app.config3.R
import app.ui.theme.bodyTextStyle
import app.ui.text.captionTextStyle
import app.ui.text.sectionHeaderStyle
import app.ui.text.sectionTitleStyle
import app.ui.theme.subtitleTextStyle
import app.ui.theme.ColorPalette
import app.ui.theme.headerTitleStyle
import app.ui.theme.inputTextStyle
import app.ui.composables.AnnotatedText
import app.ui.composables.ThumbnailIconImage
import com.prinonia.businessapp.core.utils.DateFormat
import com.prinonia.businessapp.statement.ui.download.request.models.DurationType
import datepicker.DatePicker
import dy.DateRange
import dy.DetailedDownloadRequestUiModel
import dy.Duration as DurationOption
import java.util.Date

/**
 * Declared on ColumnScope so that weight(1f) can be applied; the content takes the height left in
 * the parent column and scrolls vertically inside it. The caller's modifier applies to this
 * scrolling column, not to the header.
 */
@Composable
fun ColumnScope.DetailRequestContent(
    modifier: Modifier = Modifier,
    detailedDownloadRequestUiModel: DetailedDownloadRequestUiModel,
    startDateRange: DateRange,
    endDateRange: DateRange,
    onEvent: (DownloadContract.DownloadEvent) -> Unit,
) {
    // weight(1f) comes before verticalScroll so that the scroll container gets a bounded height
    // (the leftover space) as its viewport instead of growing to the full content height.
    Column(
        modifier = modifier
            .weight(1f)
            .verticalScroll(rememberScrollState())
    ) {
        // Header strings are shown exactly as the model provides them; for example,
        // requestAvailable arrives already formatted, as in "Request Available: 2".
        HeaderSection(
            modifier = Modifier,
            iconRes = detailedDownloadRequestUiModel.icon,
            title = detailedDownloadRequestUiModel.title,
            subTitle = detailedDownloadRequestUiModel.subTitle,
            requestAvailable = detailedDownloadRequestUiModel.requestAvailable
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(ColorPalette.backgroundGray)
                .padding(horizontal = 16.dp, vertical = 8.dp)
        ) {
            Text(
                text = stringResource(id = R.string.request_section_header),
                style = MaterialTheme.typography.sectionHeaderStyle
            )
        }
        // The two date ranges are not used by the radio list itself; they are only forwarded to
        // the custom range pickers as their min/max bounds.
        DurationSection(
            list = detailedDownloadRequestUiModel.durations,
            startDateRange = startDateRange,
            endDateRange = endDateRange,
            onEvent = onEvent
        )
        Divider(color = ColorPalette.backgroundGray)
        InfoSection(
            maxSelectionRange = detailedDownloadRequestUiModel.maxSelectionRange,
        )
    }
}

/**
 * The preview supplies one NORMAL and one CUSTOM option, so choosing the second option in
 * interactive mode shows the custom date pickers; the NORMAL dates are parsed with the ddMMyyyy
 * pattern.
 */
@ExcludeFromCoverage
@Preview(showBackground = true)
@Composable
private fun DetailRequestContentPreview() {
    Column {
        val list = listOf(
            DurationOption(
                type = DurationType.NORMAL,
                title = "Last 30 Days",
                subtitle = "from 12/11/23 to 12/12/23",
                dateFrom = "12/11/2023".parseDate(DateFormat.ddMMyyyy),
                dateTo = "12/12/2023".parseDate(DateFormat.ddMMyyyy)
            ),
            DurationOption(
                type = DurationType.CUSTOM,
                title = "Custom Range",
                subtitle = "You can select maximum 6 month",
                dateFrom = Date(),
                dateTo = Date()
            ),
        )
        DetailRequestContent(
            detailedDownloadRequestUiModel = DetailedDownloadRequestUiModel(
                icon = R.drawable.ic_statement,
                title = "Detailed Statement",
                subTitle = "Request up to 6 months detailed statement",
                requestAvailable = "Request Available: 2",
                durations = list,
                maxSelectionRange = 6,
                maxAllowedRange = 12
            ),
            startDateRange = DateRange(),
            endDateRange = DateRange(),
            onEvent = {},
        )
    }
}

/**
 * The 60x60 thumbnail sits at the start, and the text column takes the remaining width through
 * weight(1f), with 2dp between its lines plus 2dp extra above the availability caption.
 */
@Composable
private fun HeaderSection(
    modifier: Modifier,
    @DrawableRes iconRes: Int,
    title: String,
    subTitle: String,
    requestAvailable: String,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ThumbnailIconImage(height = 60f, width = 60f, iconRes = iconRes)
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 8.dp),
            verticalArrangement = Arrangement.spacedBy(2.dp)
        ) {
            Text(
                text = title,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.headerTitleStyle.copy(color = ColorPalette.textPrimary)
            )
            Text(
                text = subTitle,
                modifier = Modifier,
                style = MaterialTheme.typography.subtitleTextStyle
            )
            Text(
                text = requestAvailable,
                modifier = Modifier.padding(top = 2.dp),
                style = MaterialTheme.typography.captionTextStyle
            )
        }
    }
}

@Composable
private fun DurationSection(
    list: List<DurationOption>,
    startDateRange: DateRange,
    endDateRange: DateRange,
    onEvent: (DownloadContract.DownloadEvent) -> Unit,
) {
    // Holds the type of the last clicked option and decides whether the custom range section is
    // shown; it starts as null, so the custom section starts hidden.
    var durationType: DurationType? by remember { mutableStateOf(null) }

    Column(
        modifier = Modifier.padding(16.dp)
    ) {
        Text(
            text = stringResource(id = R.string.select_duration_title),
            style = MaterialTheme.typography.sectionTitleStyle
        )
        Column(
            modifier = Modifier.padding(top = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Holds the clicked option itself, and selection is decided by comparing each item
            // with it using equals. Like durationType, it is remembered only while this composable
            // stays in composition.
            val selectedDuration = remember { mutableStateOf<DurationOption?>(null) }
            list.forEach {
                // The whole row and its RadioButton run the same three steps: set the type, set
                // the selected option, emit SelectDuration. Clicking an option that is already
                // selected emits the event again.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .selectable(
                            selected = it == selectedDuration.value,
                            onClick = {
                                durationType = it.type
                                selectedDuration.value = it
                                onEvent.invoke(DownloadContract.DownloadEvent.SelectDuration(it))
                            }
                        )
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(4.dp)
                    ) {
                        RadioButton(
                            modifier = Modifier.size(16.dp),
                            selected = it == selectedDuration.value,
                            onClick = {
                                durationType = it.type
                                selectedDuration.value = it
                                onEvent.invoke(DownloadContract.DownloadEvent.SelectDuration(it))
                            }
                        )
                        Column(
                            modifier = Modifier.padding(start = 12.dp)
                        ) {
                            Text(
                                text = it.title,
                                style = MaterialTheme.typography.bodyTextStyle
                            )
                            // The subtitle appears under the title only for the selected option;
                            // for example, choosing "Last 30 Days" in the preview reveals "from
                            // 12/11/23 to 12/12/23".
                            AnimatedVisibility(visible = it == selectedDuration.value) {
                                if (it == selectedDuration.value) {
                                    Text(
                                        text = it.subtitle,
                                        style = MaterialTheme.typography.captionTextStyle,
                                        modifier = Modifier.padding(top = 4.dp)
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // The custom pickers are visible only while the selected option's type is CUSTOM. When
            // they are hidden, the exit animation ends and the content leaves composition, so its
            // remembered dates are lost; reopening the section starts with empty pickers.
            AnimatedVisibility(visible = durationType == DurationType.CUSTOM) {
                CustomRangeSelectionSection(
                    startDateRange = startDateRange,
                    endDateRange = endDateRange,
                    onEvent = onEvent
                )
            }
        }
    }
}

/**
 * Two date pickers whose min/max bounds are read from the caller's DateRange values on every
 * recomposition: startDateRange bounds the start picker and endDateRange bounds the end picker.
 */
@Composable
private fun CustomRangeSelectionSection(
    startDateRange: DateRange,
    endDateRange: DateRange,
    onEvent: (DownloadContract.DownloadEvent) -> Unit
) {
    // Local picker state: the start date, the end date, and a flag that enables the end picker.
    // Both dates start as null and the flag starts as false.
    var startDate: Date? by remember { mutableStateOf(null) }
    var endDate: Date? by remember { mutableStateOf(null) }
    var isDatePickerShown by remember { mutableStateOf(false) }

    Column {
        DatePicker(
            title = stringResource(id = R.string.start_date_title),
            label = stringResource(id = R.string.start_date_label),
            contentPadding = PaddingValues(vertical = 4.dp),
            date = startDate,
            maxDate = startDateRange.endDate,
            minDate = startDateRange.startDate,
            borderWidth = 1.dp,
            onDateSelected = remember(onEvent) {
                { date: Date ->
                    startDate = date
                    // A new start date clears the end date in the UI, so a previously chosen end
                    // date is no longer displayed. Only SelectStartDate is emitted here; no event
                    // reports that the end date was cleared.
                    endDate = null
                    // The end picker is enabled after the first start date is picked, and nothing
                    // in this function sets the flag back to false.
                    isDatePickerShown = true
                    // The callback is remembered with onEvent as its key, so it is recreated only
                    // when onEvent changes. It writes through the delegated state, so it always
                    // updates the current values.
                    onEvent.invoke(DownloadContract.DownloadEvent.SelectStartDate(date))
                }
            }
        )
        // The end date picker stays disabled until a start date has been chosen
        DatePicker(
            title = stringResource(id = R.string.end_date_title),
            label = stringResource(id = R.string.end_date_label),
            contentPadding = PaddingValues(vertical = 4.dp),
            date = endDate,
            minDate = endDateRange.startDate,
            maxDate = endDateRange.endDate,
            enabled = isDatePickerShown,
            iconRes = if (isDatePickerShown) R.drawable.ic_calendar else R.drawable.ic_calendar_disabled,
            textStyle = if (isDatePickerShown) {
                // When the end picker is enabled, it uses the normal input style and calendar
                // icon.
                MaterialTheme.typography.inputTextStyle
            } else {
                // While the end picker is disabled, its text uses the textDisabled color and its
                // icon switches to ic_calendar_disabled, matching enabled = false.
                MaterialTheme.typography.inputTextStyle.copy(color = ColorPalette.textDisabled)
            },
            borderWidth = 1.dp,
            onDateSelected = remember(onEvent) {
                { date: Date ->
                    endDate = date
                    // Picking an end date changes neither the start date nor the enabled flag, so
                    // the end date can be re-picked any number of times.
                    onEvent.invoke(DownloadContract.DownloadEvent.SelectEndDate(date))
                }
            }
        )
    }
}

@Composable
private fun InfoSection(maxSelectionRange: Int) {
    // The order of modifiers matters here: the first padding(16.dp) is an outer margin, the gray
    // background fills the area inside it, and padding(12.dp) then insets the icon and text within
    // that gray box.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .background(ColorPalette.backgroundGray)
            .padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_info),
            contentDescription = ""
        )
        // maxSelectionRange is converted to a string and passed as the format argument of the
        // resource; for example, the preview's value 6 is inserted as "6".
        AnnotatedText(
            text = stringResource(id = R.string.max_selection_range_info, maxSelectionRange.toString()),
            style = MaterialTheme.typography.bodyTextStyle.copy(lineHeight = 20.sp)
        )
    }
}
