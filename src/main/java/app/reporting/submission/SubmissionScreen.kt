/*
 * Renders a transaction-report submission screen with Jetpack Compose. SubmissionScreen gets its
 * view model through Hilt, reads the UI state, and passes one-off effects from the view model to
 * the caller's callbacks. User actions go back as SubmissionEvent values through setEvent, from
 * the toolbar and from the proceed button in SubmissionContent. SubmissionContent places a
 * scrolling column of transaction details above a fixed proceed button, and each detail row goes
 * through ShowTransactionReportingInfo, which pairs an InfoBox with a divider. Two previews render
 * InfoBox and SubmissionContent with fixed sample data.
 */
package app.reporting.submission

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.common.RetainedAnnotation
import app.error2.ApiException
import app.jalnenor.model.AllegationType
import app.jalnenor.model.TransactionReporting
import app.reporting.di.R
import app.reporting.submission.SubmissionContract.Effect as SubmissionEffect
import app.reporting.submission.SubmissionContract.SubmissionEvent
import app.ui.composables.LoadingDialog
import app.ui.composables.Toolbar
import app.ui.theme.ColorPalette
import app.ui.theme.headerColor
import app.ui.theme.titleColor
import app.ui.theme.valueColor
import app.ui.theme.valueTextColor
import app.pin2.ProceedButton
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * Screen showing the transaction to be reported, forwarding navigation and error effects of the
 * view model to the given callbacks
 */
@Composable
fun SubmissionScreen(onError: (ApiException) -> Unit, onNavigationRequested: (SubmissionEffect.Navigation) -> Unit) {

    // hiltViewModel returns the instance held by the nearest ViewModelStoreOwner, so
    // recompositions reuse the same view model instead of creating a new one.
    val viewModel:SubmissionViewModel = hiltViewModel()
    // The state is read during composition, so each recomposition sees the current uiState value,
    // and the loading dialog below depends on it.
    val state = viewModel.uiState.value

    // The constant key starts the effect once, when the screen enters composition, and keeps it
    // running across recompositions. The coroutine, and with it the collection of effects, is
    // cancelled when the screen leaves composition.
    LaunchedEffect(key1 = "launch-listen-to-effects") {
        // Each effect is handed on unchanged, so the callers decide how to navigate or how to show
        // the error.
        viewModel.effects.onEach { effect ->
            when (effect) {
                is SubmissionEffect.Navigation -> {
                    onNavigationRequested(effect)
                }
                is SubmissionEffect.GenericError -> {
                    onError(effect.exception)
                }
            }
        }.collect()
    }

    val scaffoldState = rememberScaffoldState()

    Scaffold (
        scaffoldState = scaffoldState,
        topBar = {
            TopAppBar {
                Toolbar(
                    title = stringResource(R.string.submission_toolbar_title),
                    navigationIconClick = { viewModel.setEvent(SubmissionContract.SubmissionEvent.BackPressed) },
                    openDrawerClick = { viewModel.setEvent(SubmissionContract.SubmissionEvent.RetryClicked) }
                )
            }
        },
        backgroundColor = ColorPalette.white,

        ) { _ ->
            SubmissionContent(viewModel.transactionReporting){ event ->
                viewModel.setEvent(event)
            }
            // The dialog is drawn after SubmissionContent inside the scaffold content, so it sits
            // over the details only while isLoading is true and disappears on the next
            // recomposition once it turns false.
            if (state.isLoading) {
                LoadingDialog()
            }

        }
}

@Composable
private fun SubmissionContent(
    transaction: TransactionReporting,
    onAction: (SubmissionEvent) -> Unit
) {
    Column(modifier = Modifier
        .fillMaxSize()
    ) {
            // weight with fill set to true makes this scrollable column take all the height the
            // proceed button leaves. The button therefore stays at the bottom while the details
            // scroll.
            Column(modifier = Modifier.weight(1f, true)
                .verticalScroll(rememberScrollState())) {
                Text(
                    modifier = Modifier.padding(16.dp),
                    text = stringResource(R.string.submission_header),
                    style = headerColor(MaterialTheme.typography),
                )

                // This 4dp divider sets the header apart from the 2dp dividers between rows. It
                // shares their test tag, so a lookup by that tag matches several nodes.
                Divider(
                    modifier = Modifier.testTag("tag_divider"),
                    color = ColorPalette.divider,
                    thickness = 4.dp
                )

                TransactionInfoSection(transaction = transaction)
                SuspiciousActivitySection(transaction = transaction)

                ShowTransactionReportingInfo(
                    title = stringResource(R.string.reason_title),
                    value = transaction.reason
                )

            }
                //PROCEED
                val buttonModifier = Modifier.testTag("tag_proceed_button")
                // The button is always enabled. A tap only emits ProceedClicked through onAction
                // and leaves all handling to the view model.
                ProceedButton(
                    modifier = buttonModifier,
                    text = stringResource(app.reporting.di.R.string.proceed),
                    enabled = true
                ) {
                    onAction(SubmissionEvent.ProceedClicked)
                }
    }
}

@Composable
private fun SuspiciousActivitySection(transaction: TransactionReporting){

        Text(
            modifier = Modifier.padding(start = 16.dp, top = 14.dp),
            text = stringResource(R.string.suspicious_activity_title),
            style = titleColor(MaterialTheme.typography),
        )

        val modifier = Modifier
        // Modifier order matters here. The first padding insets the row from the screen edges,
        // heightIn keeps it at least 43dp tall, the background fills only the area inside that
        // padding, and the second padding insets the text and icon 10dp within the shaded box.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .testTag("tag_activity_selection_row")
                .padding(horizontal = 16.dp, vertical = 10.dp)
                .heightIn(min = 43.dp)
                .background(ColorPalette.divider, RoundedCornerShape(2.dp))
                .padding(10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically

        ) {

            // The row shows displayName rather than type, so the preview's AllegationType with
            // type DRUG and displayName Drug shows "Drug".
            Text(
                text = transaction.allegationType.displayName,
                style = valueTextColor(MaterialTheme.typography),
            )

            Icon(
                painter = painterResource(id = app.reporting.di.R.drawable.ic_drop_down),
                contentDescription = "drop down icon",
                tint = ColorPalette.error
            )
        }
}

@Composable
private fun TransactionInfoSection(transaction: TransactionReporting){

    ShowTransactionReportingInfo(
        title = stringResource(R.string.transaction_date_title),
        value = transaction.date
    )

    ShowTransactionReportingInfo(
        title = stringResource(R.string.transaction_id_title),
        value = transaction.id
    )

    // toInt drops the fraction toward zero, so an amount of 10.9 is shown as 10, and 10.0 is also
    // shown as 10.
    ShowTransactionReportingInfo(
        title = stringResource(R.string.transaction_amount_title),
        value = transaction.amount.toInt().toString()
    )
}

@Composable
private fun ShowTransactionReportingInfo(title:String, value:String){
    // Only the InfoBox gets the side padding. The divider that follows is built from a fresh
    // Modifier and spans the full width.
    val modifier = Modifier.padding(start = 16.dp, end = 16.dp)
    InfoBox(
        modifier = modifier,
        title = title,
        value = value
    )

    Divider(
        modifier =  Modifier.testTag("tag_divider"),
        color = ColorPalette.divider,
        thickness = 2.dp
    )
}


@Composable
private fun InfoBox(
    modifier: Modifier = Modifier,
    title:String,
    value:String,
    titleColor: TextStyle = titleColor(MaterialTheme.typography),
    valueColor: TextStyle = valueColor(MaterialTheme.typography),
){
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // The title is kept to one line, while the value below has no line limit and grows with
        // its text.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 14.dp),
            text = title,
            maxLines = 1,
            style = titleColor
        )

        // The spacer reuses the caller's modifier, so the 16dp side padding from
        // ShowTransactionReportingInfo is applied to it along with the 15dp height.
        Spacer(modifier = modifier.height(15.dp))

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(bottom = 10.dp),
            text = value,
            style = valueColor
        )
    }

}

@RetainedAnnotation
@Preview(showBackground = true)
@Composable
private fun InfoBoxPreview(){
    // No modifier is passed, so the preview shows the box without the side padding it gets on the
    // real screen.
    InfoBox(
        title = "Transaction amount",
        value = "10.0"
    )
}

@RetainedAnnotation
@Preview(showBackground = true)
@Composable
private fun StrSubmissionScreenPreview(){
    // The sample uses empty strings for id, reason and date, so those rows render with blank
    // values and only the amount and allegation show text.
    SubmissionContent(
        transaction = TransactionReporting(
        id = "",
        reason = "",
        amount = 10.0,
        allegationType = AllegationType(type = "DRUG", displayName = "Drug"),
        date = ""
    ),
    onAction = { }
    )
}
