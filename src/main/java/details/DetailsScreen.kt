package details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.common.formatTakaWithCommas
import app.ui.theme.ColorPalette
import app.ui.theme.bodyStyle
import app.ui.theme.titleStyle
import campaign.Campaign
import campaign.details.DetailsContract
import campaign.details.DetailsViewModel
import com.prinonia.businessapp.R

/**
 * The campaign details sheet: title, service, each target with its incentive, the terms link and
 * a close button. The drawer gesture stays off while the sheet is shown.
 */
@Composable
fun DetailsScreen(
    viewModel: DetailsViewModel = hiltViewModel(),
    campaign: Campaign,
    isDraggable: (Boolean) -> Unit,
    onEffectHandler: (DetailsContract.NavigationEffect) -> Unit,
) {
    // Keyed on Unit: dragging is switched off once on entry and switched back on only when the
    // sheet leaves composition.
    DisposableEffect(Unit) {
        isDraggable(false)
        onDispose { isDraggable(true) }
    }
    // The constant key starts the collector once. Recomposition does not restart it, and it stops
    // when the sheet leaves composition.
    LaunchedEffect("launch-listen-to-effects") {
        viewModel.effects.collect { onEffectHandler(it) }
    }
    Column(
        modifier = Modifier.fillMaxWidth().background(ColorPalette.white).padding(16.dp).testTag("tag_campaign_details"),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text(text = campaign.title, style = MaterialTheme.typography.titleStyle)
        // Label and detail are joined with ": ".
        Text(text = "${campaign.serviceDetails.label}: ${campaign.serviceDetails.detail}", style = MaterialTheme.typography.bodyStyle)
        // One row per target, in list order. An empty list shows no target rows.
        campaign.targets.forEach { target ->
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(text = "${target.label}: ${target.targetToReach}", style = MaterialTheme.typography.bodyStyle)
                // The incentive goes through formatTakaWithCommas and then into R.string.in_bdt.
                Text(text = stringResource(R.string.in_bdt, target.incentive.formatTakaWithCommas()), style = MaterialTheme.typography.bodyStyle)
            }
        }
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            // The URL goes to the view model as an event. The screen acts only on the effects that
            // come back.
            TextButton(onClick = { viewModel.setEvent(DetailsContract.UiEvent.OpenTermsAndConditions(campaign.tncUrl)) }) {
                Text(text = stringResource(R.string.campaign_terms))
            }
            // Closing also goes through the view model, which answers with an effect.
            TextButton(onClick = { viewModel.setEvent(DetailsContract.UiEvent.Cancel) }) {
                Text(text = stringResource(R.string.campaign_close))
            }
        }
    }
}
