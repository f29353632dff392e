/*
 * Shows the acknowledgement's title, body and notice. It turns the yes and no actions into events
 * that carry the transaction id. It forwards each navigation effect the view model emits to the
 * caller.
 */
package app.b2b.ack

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import app.b2b.ack.B2bAcknowledgementContract.AcknowledgementEffect.NavigationEffect
import app.b2b.ack.B2bAcknowledgementContract.AcknowledgementEvent.ClickNo
import app.b2b.ack.B2bAcknowledgementContract.AcknowledgementEvent.ClickYes
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

@Composable
fun ZenneBexAcknowledgementScreen(
    viewModel: ZenneBexAcknowledgementViewModel = hiltViewModel(),
    b2bAcknowledgement: B2bAcknowledgement,
    trxId: String,
    onNavigationRequested: (NavigationEffect) -> Unit
) {
    // The constant key starts this collector once when the screen enters composition, so
    // recompositions do not restart it. It is cancelled when the screen leaves composition.
    LaunchedEffect(key1 = "launch-listen-to-effects") {
        viewModel.effects
            .onEach {
                when (it) {
                    is NavigationEffect -> {
                        onNavigationRequested(it)
                    }
                }
            }
            .collect()
    }

    ZenneBexAckContent(
        b2bAcknowledgement.title,
        b2bAcknowledgement.body,
        b2bAcknowledgement.notice,
        { viewModel.setEvent(ClickYes(trxId)) },
        { viewModel.setEvent(ClickNo(trxId)) }
    )
}
