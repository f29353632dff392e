/*
 * Shows a transaction's details with Report and Share buttons, and turns view model effects into
 * navigation, error callbacks or a receipt capture. TransactionDetailsScreen reads the view model
 * state and collects its effects in one long-lived coroutine. It also keeps a local isLoading flag
 * that stays set while a share capture is in progress. That flag passes through
 * TransactionDetailsScreenContent into FooterSection, where it disables closing, shrinks the
 * Report button away and swaps the share icon for a spinner. Taps return to the view model as
 * events through sendAction, and the capture itself is handed to the caller through onCaptureUI.
 */
package app.statement.details

import androidx.activity.compose.BackHandler
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import app.result.Result
import app.ui.composables.TransactionDetailsView
import app.error2.ApiException
import app.info.InfoData
import java.util.Date
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import app.composables.receipt.BodySection as ReceiptBody
import app.composables.receipt.HeaderSection as ReceiptHeader
import app.composables.receipt.ReceiptTemplate
import app.ui.theme.ColorPalette
import app.ui.theme.buttonText
import app.shared.util.EventCutter
import app.shared.util.createEventCutter
import util.loadBitmap

/**
 * onCaptureUI receives the composable to render and a callback that must be called with the
 * capture result, because only that callback clears isLoading again.
 */
@Composable
internal fun TransactionDetailsScreen(
    viewModel: TransactionDetailsViewModel = hiltViewModel(),
    onError: (ApiException) -> Unit,
    onCaptureUI: (@Composable () -> Unit, (Result<Unit>) -> Unit) -> Unit,
    onNavigationRequested: (TransactionDetailsContract.Effect.Navigation) -> Unit
) {

    val state = viewModel.state.value

    // Kept in composition rather than in the view model, so it resets if the screen leaves
    // composition; it is true from the start of a share effect until the capture callback runs.
    var isLoading by remember { mutableStateOf(false) }

    // Back presses are always intercepted. While loading they are swallowed, and otherwise they
    // become a Close event, so leaving the screen happens only through a later NavigateBack
    // effect.
    BackHandler(enabled = true) {
        if (!isLoading) {
            viewModel.sendAction(TransactionDetailsContract.Event.Close)
        }
    }

    // The constant key starts the collection once and keeps it through recompositions until the
    // screen leaves composition. Effects are handled one after another, so the share branch's
    // awaits and delay hold back later effects until it reaches onCaptureUI.
    LaunchedEffect("launch-listen-to-effects") {
        viewModel.effects.onEach { event ->
            when (event) {
                is TransactionDetailsContract.Effect.GenericError -> onError(event.exception)
                is TransactionDetailsContract.Effect.Navigation.NavigateBack ->
                    onNavigationRequested(TransactionDetailsContract.Effect.Navigation.NavigateBack)
                is TransactionDetailsContract.Effect.ShareCapturedContent -> {
                    // Read from the view model at the moment the effect arrives rather than from
                    // the composition-time state, so the receipt uses the current share data.
                    val share = viewModel.state.value.action.share
                    isLoading = true
                    // A blank logo skips loading entirely, and ReceiptBody is given a null bitmap.
                    val bitmap = if (share.logo.isBlank()) {
                        null
                    } else {
                        // Awaiting straight away makes this wait for loadBitmap to finish before
                        // continuing, the same as a direct call would.
                        async { loadBitmap(share.logo) }.await()
                    }
                    // Short pause before the receipt is captured
                    delay(1000)
                    // The first argument only describes the receipt layout for the caller to
                    // render and capture; the trailing lambda is the result callback.
                    onCaptureUI(
                        {
                            ReceiptTemplate(
                                footerSection = { ReceiptHeader(title = share.title) },
                                bodySection = {
                                    ReceiptBody(
                                        infoThumbnailTitle = share.infoThumbTitle,
                                        infoThumbnailSubTitle = share.infoThumbSubTitle,
                                        bitmap = bitmap,
                                        infoDataList = share.infoList
                                    )
                                }
                            )
                        }
                    ) {
                        // Cleared before branching so every outcome re-enables the footer. Success
                        // closes the screen, Error forwards its exception, and any other Result
                        // only clears the flag.
                        isLoading = false
                        if (it is Result.Success) {
                            onNavigationRequested(TransactionDetailsContract.Effect.Navigation.NavigateBack)
                        } else if (it is Result.Error) {
                            onError(it.exception)
                        }
                    }
                }
                is TransactionDetailsContract.Effect.Navigation.ToReport ->
                    onNavigationRequested(TransactionDetailsContract.Effect.Navigation.ToReport(event.report))
                else -> Unit
            }
        }.collect()
    }

    // Combines the view model state with the local loading flag; sendAction is passed as a method
    // reference so that the content stays stateless.
    TransactionDetailsScreenContent(
        isLoading = isLoading,
        report = state.action.report,
        transactionDetails = state.transactionDetails,
        onAction = viewModel::sendAction
    )
}

/**
 * Stateless layout shared by the real screen and the preview; the footer is passed as the trailing
 * content lambda of TransactionDetailsView.
 */
@Composable
private fun TransactionDetailsScreenContent(
    isLoading: Boolean,
    report: Action.Report?,
    transactionDetails: TransactionDetails,
    onAction: (TransactionDetailsContract.Event) -> Unit,
) {

    Column(modifier = Modifier
        .fillMaxWidth()
        .background(ColorPalette.background)) {
        TransactionDetailsView(
            title = transactionDetails.title,
            transactionInfo = transactionDetails.infoList,
            closeDisabled = isLoading,
            onClose = { onAction(TransactionDetailsContract.Event.Close) }
        ) {
            FooterSection(isLoading = isLoading, report = report, onAction = onAction)
        }
    }
}

@Composable
private fun FooterSection(
    isLoading: Boolean,
    report: Action.Report?,
    onAction: (TransactionDetailsContract.Event) -> Unit,
) {
    // Remembered so the same instance survives recomposition, and both buttons route their clicks
    // through this one cutter.
    val eventCutter = remember { EventCutter.createEventCutter() }
    BoxWithConstraints(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 24.dp)
            .fillMaxWidth()
    ) {

        // constraints.maxWidth is in pixels, so it is converted with the current density to dp
        // before being mixed with dp offsets. Because the padding comes before fillMaxWidth, this
        // width is measured inside the 16.dp side padding.
        val fullWidth = with(LocalDensity.current) { constraints.maxWidth.toDp() }
        // Width of one of two buttons shown side by side
        val halfWidth = fullWidth / 2 - 6.dp
        // Example: 360.dp of inner width gives two 174.dp buttons, and SpaceBetween leaves the
        // remaining 12.dp as the gap between them.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // The Report button exists only when a report is present. While loading, its width
            // animates to 0.dp instead of the button being removed, which gives the Share button
            // room to grow.
            if (report != null) {
                OutlinedButton(
                    onClick = { eventCutter.cutEvent { onAction(TransactionDetailsContract.Event.OpenReport(report)) } },
                    modifier = Modifier
                        .animateContentSize()
                        .height(44.dp)
                        .width(if (!isLoading) halfWidth else 0.dp),
                    shape = RoundedCornerShape(8.dp),
                    border = BorderStroke(1.dp, ColorPalette.accent),
                    colors = ButtonDefaults.outlinedButtonColors(ColorPalette.background, ColorPalette.accent),
                ) {
                    Text(text = stringResource(id = R.string.report))
                }
            }

            // Half width only when not loading and a report exists; otherwise full width. For
            // example, with a report while loading, Share widens to fullWidth as Report shrinks to
            // zero.
            OutlinedButton(
                onClick = { eventCutter.cutEvent { onAction(TransactionDetailsContract.Event.ShareSummary) } },
                modifier = Modifier
                    .height(44.dp)
                    .width(if (!isLoading && report != null) halfWidth else fullWidth)
                    .animateContentSize(),
                shape = RoundedCornerShape(8.dp),
                border = BorderStroke(1.dp, ColorPalette.primary),
                colors = ButtonDefaults.outlinedButtonColors(ColorPalette.background, ColorPalette.primary),
            ) {
                Row(modifier = Modifier.padding(end = 8.dp)) {
                    // The spinner takes the icon's place while a capture runs, so the button keeps
                    // its shape and only its leading graphic changes.
                    if (isLoading) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(16.dp),
                            color = ColorPalette.primary,
                            strokeWidth = 2.dp,
                            backgroundColor = ColorPalette.primary.copy(alpha = 0.2f)
                        )
                    } else {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_share),
                            contentDescription = "icon",
                            tint = Color.Unspecified
                        )
                    }
                }
                Text(
                    text = stringResource(id = R.string.share),
                    style = MaterialTheme.typography.buttonText
                )
            }
        }
    }
}

/**
 * Renders only the stateless content with sample data and a no-op onAction, so neither the view
 * model nor any effects are involved.
 */
@Preview
@Composable
private fun TransactionDetailsPreview() {
    val transactionDetails = TransactionDetails(
        title = "Savings Registration - Commission Received",
        infoList = listOf(
            InfoData(
                heading = "Time",
                value = "3.15pm 03/03/21",
                colSpan = 1
            ),
            InfoData(heading = "Bank Name", value = "BRAC Bank"),
            InfoData(heading = "Total", value = "TK 1000.00"),
            InfoData(heading = "New Balance", value = "TK 570.00"),
        )
    )

    // A non-null report is passed so that the preview shows the two-button footer layout.
    TransactionDetailsScreenContent(
        isLoading = false,
        report = Action.Report(
            trxId = "AVA220",
            amount = 20.20,
            time = Date(),
        ),
        transactionDetails = transactionDetails,
        onAction = {},
    )
}
