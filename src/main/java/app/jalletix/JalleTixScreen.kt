package app.jalletix

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.composables.InfoThumbnailWithUrl
import app.ui.theme.ColorPalette
import app.ui.theme.bodyStyle
import app.ui.theme.headingStyle
import cashmanagement.R
import com.prinonia.businessapp.cashmanagement.domain.entities.Account

/**
 * The delink confirmation sheet (absent from the tree; written from the delink graph's call,
 * JalleTixViewModel and the button texts of ComposableSingletons beside it): the account to delink,
 * Cancel and Okay.
 */
@Composable
fun JalleTixScreen(
    account: Account,
    onEffect: (JalleTixContract.DelinkEffect.Transition) -> Unit,
) {
    // hiltViewModel scopes the view model to the current navigation entry, so the same instance
    // survives recomposition.
    val viewModel = hiltViewModel<JalleTixViewModel>()

    // With a constant key the collector starts once when the sheet enters composition. It is not
    // restarted on recomposition and is cancelled when the sheet leaves.
    LaunchedEffect(key1 = "launch-listen-to-effects") {
        // Transition is the only effect, and each one is passed straight to onEffect.
        viewModel.effects.collect { effect ->
            when (effect) {
                is JalleTixContract.DelinkEffect.Transition -> onEffect(effect)
            }
        }
    }

    Column(modifier = Modifier.fillMaxWidth().background(ColorPalette.white).padding(16.dp).testTag("tag_delink_confirm_sheet")) {
        Text(stringResource(R.string.delink_title), style = MaterialTheme.typography.headingStyle)
        Text(stringResource(R.string.delink_question), style = MaterialTheme.typography.bodyStyle)
        InfoThumbnailWithUrl(
            modifier = Modifier.padding(vertical = 16.dp),
            titleText = account.accountTitle,
            subtitle = account.accountNo,
            secondarySubtitle = account.bankName,
            imageUrl = account.bankLogoUrl,
        )
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            // Cancel carries the account as well; what Cancel and Proceed lead to is decided by
            // the view model and reported back as a Transition.
            OutlinedButton(
                modifier = Modifier.weight(1f).testTag("tag_delink_cancel"),
                onClick = { viewModel.setEvent(JalleTixContract.DelinkEvent.Cancel(account)) },
                content = ComposableSingletons.outlinedButtonIconContent,
            )
            // Proceed sends the account shown above, so the view model acts on the same account
            // the user confirmed.
            Button(
                modifier = Modifier.weight(1f).testTag("tag_delink_confirm"),
                onClick = { viewModel.setEvent(JalleTixContract.DelinkEvent.Proceed(account)) },
                content = ComposableSingletons.outlinedButtonTextContent,
            )
        }
    }
}
