package app.recommendation.theme

import androidx.compose.ui.graphics.Color

/** Colours of the service-recommendation pieces (the check-offers card on the cash-in success screen). */
object RecommendationColors {
    val cardBackground: Color = Color(0xFFFFEEF4)
}
