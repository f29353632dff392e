/*
 * Draws a full-width card row that prompts the user to check offers: an icon, a message that takes
 * the leftover width, and a button that calls onCheckOfferClicked when pressed.
 */
package app.recommendation.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.recommendation.theme.RecommendationColors
import app.resources.R
import app.ui.composables.RoundedButton
import app.ui.theme.ColorPalette
import app.ui.theme.bodyRegular

@Composable
fun CheckOffers(onCheckOfferClicked: () -> Unit) {
    Row(
        modifier = Modifier
            .background(RecommendationColors.cardBackground)
            .padding(16.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(R.drawable.ic_service_recommendation),
            contentDescription = "Service Recommendation Icon"
        )

        // weight(1f) gives the message all the width the icon and button leave, so long text wraps
        // inside that space instead of pushing the button off the row.
        Text(
            text = stringResource(R.string.check_offers_message),
            modifier = Modifier
                .weight(1f)
                .padding(start = 4.dp, end = 12.dp),
            style = MaterialTheme.typography.bodyRegular.copy(color = ColorPalette.titleText),
        )

        // The button is always enabled, and the wrapping lambda forwards each click to the
        // callback with no arguments.
        RoundedButton(
            text = stringResource(R.string.check_offers),
            enabled = true,
            onClick = { onCheckOfferClicked() }
        )
    }
}
