package app.recommendation.theme

import androidx.compose.ui.graphics.Color

/**
 * Colours of the service-recommendation pieces (the check-offers card on the cash-in success screen).
 * The card carries both the near-black message and the default RoundedButton (20% white, white word), so it is
 * the app's medium pink (colors.xml `global`), on which both read (about 3.8:1 each).
 */
object RecommendationColors {
    /**
     * Changing this colour changes the contrast of both the message and the button on the card.
     */
    val cardBackground: Color = Color(0xFFE2136E)
}
