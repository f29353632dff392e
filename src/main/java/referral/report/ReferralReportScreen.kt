/*
 * Renders a referral report screen in Jetpack Compose: a header row with two period filter buttons
 * and, once data has loaded, the last update time plus the invited and activated counts.
 * ReferralReportScreen sends Initialize to the view model when it enters composition. It also
 * collects the view model's effects so that GenericError exceptions reach onError. It then reads
 * uiState and passes plain values to ReferralReportContent. Button taps travel back through
 * setEvent as SelectFilter actions. Because the content composables take only values and a
 * callback, the preview can draw them without a view model.
 */
package referral.report

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.error2.ApiException
import app.ui.theme.ColorPalette
import app.ui.theme.noteStyle
import app.ui.composables.DisclaimerText as InfoText
import app.ui.composables.LoadingDialog as LoadingIndicator
import com.prinonia.businessapp.referral.ui.report.DataState
import com.prinonia.businessapp.referral.ui.report.Filter
import referral.report.ReferralReportContract.ReportAction
import referral.report.ReferralReportContract.ReportError
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import model.ReferralReport
import referral.R.drawable
import referral.R.string
import app.ui.theme.bodyStyle
import app.ui.theme.headerTitle as headerStyle
import java.util.Locale

/**
 * Header row whose title takes all leftover width through weight(1f), which pushes both filter
 * buttons to the end; the passed filter decides which button looks selected.
 */
@Composable
private fun FilterContent(filter: Filter, onEvent: (ReportAction) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp)
            .background(color = ColorPalette.white)
            .padding(horizontal = 16.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(id = string.referral_report_title),
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.headerStyle,
        )
        // The selected button fills with rippleDefault and uses white text, while the other stays
        // white with rippleDefault text and border. A click emits SelectFilter even when this
        // filter is already selected, so any deduplication is up to the receiver.
        OutlinedButton(
            onClick = { onEvent(ReportAction.SelectFilter(Filter.CurrentMonth)) },
            modifier = Modifier
                .height(32.dp)
                .widthIn(min = 84.dp)
                .padding(horizontal = 6.dp),
            shape = RoundedCornerShape(50),
            border = BorderStroke(1.dp, ColorPalette.rippleDefault),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = if (filter == Filter.CurrentMonth) ColorPalette.rippleDefault else ColorPalette.white,
                contentColor = if (filter == Filter.CurrentMonth) ColorPalette.white else ColorPalette.rippleDefault,
            ),
        ) {
            Text(text = stringResource(id = string.referral_report_current_month))
        }
        // Same styling rule as the button above, keyed on ThreeMonths; only these two filter
        // values get buttons in this row.
        OutlinedButton(
            onClick = { onEvent(ReportAction.SelectFilter(Filter.ThreeMonths)) },
            modifier = Modifier
                .height(32.dp)
                .widthIn(min = 84.dp)
                .padding(horizontal = 6.dp),
            shape = RoundedCornerShape(50),
            border = BorderStroke(1.dp, ColorPalette.rippleDefault),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = if (filter == Filter.ThreeMonths) ColorPalette.rippleDefault else ColorPalette.white,
                contentColor = if (filter == Filter.ThreeMonths) ColorPalette.white else ColorPalette.rippleDefault,
            ),
        ) {
            Text(text = stringResource(id = string.referral_report_three_months))
        }
    }
}

/**
 * Stateless body: the filter row is always drawn, so the user can change the period in every data
 * state.
 */
@Composable
private fun ReferralReportContent(
    filter: Filter,
    dataState: DataState,
    referralReport: ReferralReport,
    onEvent: (ReportAction) -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        FilterContent(filter = filter, onEvent = onEvent)
        // Any state other than SUCCESS leaves the area below the header empty, and a loading or
        // failed report shows just the filter row.
        if (dataState == DataState.SUCCESS) {
            InfoText(
                modifier = Modifier
                    .heightIn(min = 34.dp)
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                text = String.format(
                    stringResource(id = string.referral_report_last_update),
                    referralReport.updateTime,
                ),
                style = MaterialTheme.typography.noteStyle,
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                Text(
                    text = stringResource(id = string.referral_report_invited),
                    style = MaterialTheme.typography.bodyStyle,
                )
                // Locale.US keeps the digits of the count the same on every device locale. In the
                // preview, referredCount 27 is formatted here.
                Text(
                    text = String.format(Locale.US, stringResource(id = string.referral_report_count), referralReport.referredCount),
                    style = MaterialTheme.typography.bodyStyle,
                )
            }
            Divider(color = ColorPalette.textPrimary, thickness = 2.dp)
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Color.Unspecified disables tinting, so the drawable keeps its own colors.
                    Icon(
                        painter = painterResource(id = drawable.ic_referral_activated),
                        contentDescription = "",
                        tint = Color.Unspecified,
                    )
                    Text(
                        text = stringResource(id = string.referral_report_activated),
                        style = MaterialTheme.typography.bodyStyle,
                    )
                }
                Text(
                    text = String.format(Locale.US, stringResource(id = string.referral_report_count), referralReport.activeCount),
                    style = MaterialTheme.typography.bodyStyle,
                )
            }
            Divider(color = ColorPalette.textPrimary, thickness = 2.dp)
        }
    }
}

/**
 * Sample data in the SUCCESS state shows the full layout, with 27 invited and 12 activated for the
 * current month.
 */
@Preview(showBackground = true)
@Composable
fun ReferralReportContentPreview() {
    ReferralReportContent(
        filter = Filter.CurrentMonth,
        dataState = DataState.SUCCESS,
        referralReport = ReferralReport(referredCount = 27, activeCount = 12, updateTime = "03/01/2024 12:06 PM"),
        onEvent = {},
    )
}

/**
 * Stateful entry point that wires the Hilt-provided view model to the stateless content and routes
 * failures to the caller through onError.
 */
@Composable
fun ReferralReportScreen(
    viewModel: ReferralReportViewModel = hiltViewModel(),
    onError: (ApiException?) -> Unit,
) {
    // The constant key means recomposition does not restart this block. It runs again only if the
    // screen leaves and re-enters composition, which sends Initialize once more. Collection lasts
    // until the effect is cancelled when the screen leaves composition.
    LaunchedEffect(key1 = "launch-listen-to-effects") {
        viewModel.setEvent(ReportAction.Initialize)
        // Only GenericError effects are forwarded here, and its exception may be null, as the
        // onError parameter type allows; any other effect is ignored by this screen.
        viewModel.effects.onEach { effect ->
            if (effect is ReportError.GenericError) {
                onError(effect.exception)
            }
        }.collect()
    }

    val state = viewModel.uiState.value

    ReferralReportContent(
        filter = state.selectedFilter,
        dataState = state.dataState,
        referralReport = state.referralReport,
        onEvent = viewModel::setEvent,
    )

    // Placed after the content so it is drawn on top of it
    if (state.isLoading) {
        LoadingIndicator()
    }
}
