/*
 * Shows the rating prompt, sends the picked score to the view model and hands close effects back
 * to the caller for navigation. Clicks flow from RatingContent into setEvent, and effects flow
 * from the view model into onNavigationRequested.
 */
package app.di3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import app.di3.RatingEvents.RatingClickEvent
import app.di3.RatingEvents.RatingEvent.ClosedRatingEvent

@Composable
fun ZenneBexRatingScreen(
    title: String,
    body: String,
    trxId: String,
    onNavigationRequested: (event: ClosedRatingEvent) -> Unit
) {
    val viewModel: ZenneBexRatingViewModel = hiltViewModel()
    // The constant key starts this collector once per composition and cancels it when the screen
    // leaves; effects other than ClosedRatingEvent are dropped.
    LaunchedEffect(key1 = "launch-listen-to-effects") {
        viewModel.effects.onEach { effect ->
            if (effect is ClosedRatingEvent) onNavigationRequested(effect)
        }.collect()
    }
    val context = LocalContext.current
    // Built once and kept across recompositions; scores run from 1 for very happy to 5 for very
    // upset.
    val ratings =
        remember {
            listOf(
                Rating(R.drawable.rating_very_happy, context.getString(R.string.very_happy), 1),
                Rating(R.drawable.rating_happy, context.getString(R.string.happy), 2),
                Rating(R.drawable.rating_neutral, context.getString(R.string.okay), 3),
                Rating(R.drawable.rating_unhappy, context.getString(R.string.unhappy), 4),
                Rating(R.drawable.rating_very_unhappy, context.getString(R.string.very_upset), 5),
            )
        }
    RatingContent(title, body, ratings) { rating ->
        viewModel.setEvent(RatingClickEvent.OnRatingClick(trxId, rating))
    }
}
