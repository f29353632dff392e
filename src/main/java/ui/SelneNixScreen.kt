/*
 * Draws a screen with a title header and cancel icon, a user thumbnail, a one-row amount table and
 * a button pinned to the bottom. SelneNixScreen gets its view model from Hilt, reads the current
 * state and passes plain values to SelneNixContent. User actions come back as contract events
 * through a single onEvent callback into viewModel.setEvent, while navigation and error effects go
 * the other way to the caller's callbacks.
 */
package ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.selnenix.SelneNixButton
import app.common.RetainedAnnotation
import app.common.formatTaka as amount
import app.ui.composables.AnnotatedText
import app.ui.composables.InfoThumbnailWithUrl
import app.error2.ApiException
import app.pin2.IconResources
import app.info.InfoData
import app.info.InfoTable
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import app.model.User2 as User
import resources.MR
import app.ui.theme.ComposeColors

@Composable
fun SelneNixScreen(
    onError: (ApiException) -> Unit,
    onNavigationRequested: (SelneNixContract.Effect.Navigation) -> Unit,
) {
    val viewModel = hiltViewModel<SelneNixViewModel>()
    // Only user, inputAmount and title are taken from this state, so the content composables never
    // touch the view model.
    val uiState = viewModel.uiState.value
    // Forwards one-off effects from the view model to the caller.
    LaunchedEffect(key1 = "launch-listen-to-effects") {
        // The constant key starts this collection once and does not restart it on recomposition;
        // collect suspends until the composable leaves composition, which cancels it.
        viewModel.effects.onEach { effect ->
            when (effect) {
                is SelneNixContract.Effect.Navigation -> onNavigationRequested(effect)
                is SelneNixContract.Effect.GenericError -> onError(effect.exception)
            }
        }.collect()
    }
    Scaffold {
        SelneNixContent(
            modifier = Modifier.padding(it),
            user = uiState.user,
            amount = uiState.inputAmount,
            title = uiState.title
        ) { event ->
            viewModel.setEvent(event)
        }
    }
}

@Composable
private fun SelneNixContent(
    modifier: Modifier = Modifier,
    user: User,
    amount: Double,
    title: String,
    onEvent: (SelneNixContract.Event) -> Unit
) {
    // Every child forwards its clicks to the same onEvent, so the view model is the only place
    // that reacts to them.
    Column(modifier = modifier.fillMaxSize()) {
        HeaderSection(title) { onEvent(it) }
        BeneficiarySection(user)
        InfoSection(amount)
        // Weight 1f makes the spacer take all the vertical space left over, which pushes the
        // button to the bottom of the column.
        Spacer(modifier = Modifier.weight(1f))
        // The button label is formatted with the same title as the header text.
        SelneNixButton(
            text = stringResource(MR.strings.TaptoParticipate, title)
        ) {
            onEvent(SelneNixContract.Event.SubmitClicked)
        }
    }
}

@Composable
private fun BeneficiarySection(user: User) {
    Box(
        modifier = Modifier.padding(
            start = 22.dp,
            end = 22.dp,
            bottom = 26.dp
        )
    ) {
        // The user's number is used as the thumbnail's title text, at a fixed Size64 width.
        InfoThumbnailWithUrl(
            titleText = user.number,
            imageUrl = user.imageUrl,
            width = MR.Dimensions.Size64,
        )
    }
}

@Composable
private fun HeaderSection(title: String, onEvent: (SelneNixContract.Event) -> Unit) {
    // SpaceBetween puts the header text at the start and the cancel icon at the end of the row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 22.dp, top = 67.dp, end = 22.dp, bottom = 22.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        AnnotatedText(
            text = stringResource(MR.strings.CanceltheTransaction, title),
            style = ComposeColors.headerTextStyle(MaterialTheme.typography)
        )
        // With indication set to null, a tap on the icon shows no ripple and only sends
        // CloseClicked; the remembered interaction source keeps the same instance across
        // recompositions.
        Image(
            painter = painterResource(IconResources.Drawables.ic_cancel),
            contentDescription = "Cancel Icon",
            modifier = Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { onEvent(SelneNixContract.Event.CloseClicked) }
            )
        )
    }
}

@Composable
private fun InfoSection(amount: Double) {
    // The single row spans two columns, and formatTaka, imported as amount, turns the Double into
    // its display text.
    InfoTable(
        items = listOf(
            InfoData(
                heading = stringResource(MR.strings.Amount),
                value = amount.amount(),
                colSpan = 2
            )
        )
    )
}

@RetainedAnnotation
@Preview(
    name = "Tap and Hold",
    showBackground = true
)
@Composable
private fun SelneNixContentPreview() {
    // The preview passes sample values and an empty event lambda, so clicks in the preview do
    // nothing.
    SelneNixContent(
        user = User("01700000000", "Sample User", "company.example"),
        amount = 200.12,
        title = "Cash Request"
    ) {

    }
}
