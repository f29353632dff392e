/*
 * Shows the processing animation while asking ProcessingViewModel, once on entering composition,
 * to run the remittance authorization with the given partner, session, PIN and geofence data. It
 * then forwards each resulting effect: navigation outcomes go to onNavigationRequested and errors
 * go to onError.
 */
package processing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.hilt.navigation.compose.hiltViewModel
import app.error2.ApiException
import app.model.Geofence
import app.pin2.IconResources
import app.pin2.ProcessingAnimation
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import remit.model.Partner
import remit.model.Secret

@Composable
fun ProcessingScreen(
    partner: Partner,
    secret: Secret,
    remittanceSessionId: String,
    pinNonce: String,
    encryptedPin: String,
    geofence: Geofence,
    onError: (ApiException) -> Unit,
    onNavigationRequested: (CustomerInputContract.Effect.Navigation) -> Unit,
) {
    val viewModel = hiltViewModel<ProcessingViewModel>()
    // The constant key makes this block run once when the screen enters composition, not on each
    // recomposition. The event is sent first, and collection then suspends here while the effect
    // stays active, so the callbacks fire only while the screen is shown.
    LaunchedEffect("launch-listen-to-effects") {
        viewModel.setEvent(
            CustomerInputContract.Event.AuthorizeFailedEvent(
                partner = partner,
                secret = secret,
                remittanceSessionId = remittanceSessionId,
                pinNonce = pinNonce,
                encryptedPin = encryptedPin,
                geofence = geofence
            )
        )
        // Success, Blocked and Failed all go to the same navigation callback, which tells them
        // apart by type; Error unwraps its ApiException for onError.
        viewModel.effects.onEach { effect ->
            when (effect) {
                is CustomerInputContract.Effect.Navigation.Success -> onNavigationRequested.invoke(effect)
                is CustomerInputContract.Effect.Navigation.Blocked -> onNavigationRequested.invoke(effect)
                is CustomerInputContract.Effect.Navigation.Failed -> onNavigationRequested.invoke(effect)
                is CustomerInputContract.Effect.Error -> onError(effect.error)
            }
        }.collect()
    }
    // The test tag lets UI tests find this screen.
    ProcessingAnimation(
        Modifier.testTag("remittance_processing_screen"),
        LocalContext.current,
        IconResources.Animations.processing
    )
}
