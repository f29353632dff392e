/*
 * Shows a modal with a title, divider, icon, message and one action button, backed by a
 * Hilt-provided SuccessModalViewModel. SuccessModalScreen owns the side effects: it turns off
 * drawer gestures while it is in composition and passes the view model's NavigationRequested
 * effects to the caller. SuccessContent holds no state and only reports clicks as contract events,
 * so the preview can render it with an empty handler.
 */
package recommendation.success

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import annotations.PreviewOnly

import app.pin2.ProceedButton as PrimaryButton

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

import resources.R

import app.ui.theme.ColorPalette as AppColors
import androidx.compose.material.MaterialTheme
import app.ui.theme.bodyStyle

@ExperimentalMaterialApi
@Composable
fun SuccessModalScreen(
    onDrawerGestureChange: (Boolean) -> Unit,
    onNavigationRequested: (SuccessModalContract.Effect.NavigationRequested) -> Unit
) {
    // Taken from the nearest ViewModelStoreOwner, so recompositions reuse the same instance and
    // its effects flow.
    val viewModel: SuccessModalViewModel = hiltViewModel()

    // Drawer gestures stay disabled while the modal is shown
    DisposableEffect(Unit) {
        // Keying on Unit runs this once on entry, and onDispose turns gestures back on when the
        // screen leaves composition, so the drawer is not left locked.
        onDrawerGestureChange(false)
        onDispose {
            onDrawerGestureChange(true)
        }
    }

    // The constant key starts collection once and cancels it only on leaving composition, and
    // collect() suspends for the life of the flow. Effects other than NavigationRequested are
    // ignored.
    LaunchedEffect("launch-listen-to-effects") {
        viewModel.effects.onEach { effect ->
            if (effect is SuccessModalContract.Effect.NavigationRequested) {
                onNavigationRequested(effect)
            }
        }.collect()
    }

    // Each event from the content goes straight to the view model's setEvent.
    SuccessContent(
        onEvent = { viewModel.setEvent(it) }
    )
}

@PreviewOnly
@Composable
@Preview(name = "RecommendationSuccess screen preview")
private fun SuccessModalScreenPreview() {
    SuccessContent(
        onEvent = { }
    )
}

@Composable
private fun SuccessContent(onEvent: (SuccessModalContract.Event) -> Unit) {
    // wrapContentHeight sizes the modal to its children instead of filling the available height.
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .background(AppColors.background),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.success_modal_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.bodyStyle.copy(
                color = AppColors.textPrimary
            )
        )
        Divider(
            color = AppColors.divider,
            thickness = 1.dp
        )
        // This inner column centres the icon and message, while the outer column keeps Start
        // alignment for the title and button. spacedBy(16.dp) puts a fixed gap between the icon
        // and the message.
        Column(
            modifier = Modifier
                .padding(
                    horizontal = 12.dp,
                    vertical = 36.dp
                )
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.ic_recommendation_success),
                contentDescription = "Recommendation success icon",
            )
            Text(
                text = stringResource(R.string.success_modal_message),
                style = MaterialTheme.typography.bodyStyle.copy(
                    color = AppColors.textSecondary,
                    textAlign = TextAlign.Center
                ),
            )
        }

        // Each click sends AuthorizeFailedEvent through onEvent, which the screen passes to the
        // view model and the preview drops.
        PrimaryButton(
            text = stringResource(R.string.success_modal_action),
            enabled = true,
            onClick = {
                onEvent(
                    SuccessModalContract.Event.AuthorizeFailedEvent
                )
            }
        )
    }
}
