package transfermoney.processing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.hilt.navigation.compose.hiltViewModel
import com.prinonia.businessapp.cashmanagement.domain.entities.Account as Account2
import com.prinonia.businessapp.cashmanagement.domain.entities.Charge
import app.error2.ApiException
import app.model.Geofence
import app.pin2.IconResources
import app.pin2.ProcessingAnimation
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

@Composable
fun ProcessingScreen(
    account: Account2,
    reference: String,
    charge: Charge,
    pinNonce: String,
    encryptedPin: String,
    geoGeofence: Geofence,
    onError: (ApiException) -> Unit,
    onNavigationRequested: (ProcessingContract.Effect.Outcome) -> Unit,
) {

    val viewModel: TransferMoneyProcessingViewModel = hiltViewModel()

    // The constant key runs this block once while the screen stays composed; recomposition, even
    // with new arguments, neither resends Initialize nor restarts collection.
    LaunchedEffect("launch-listen-to-effects") {

        // Trigger initialize event
        viewModel.setEvent(
            ProcessingContract.Command.Initialize(
                account, reference, charge, pinNonce, encryptedPin, geoGeofence
            )
        )

        // Collection suspends here until the effect leaves composition, so effects stop reaching
        // the callbacks once the screen is gone.
        viewModel.effects.onEach { effect ->
            when (effect) {
                is ProcessingContract.Effect.Outcome.ToSuccess -> onNavigationRequested(effect)
                is ProcessingContract.Effect.Outcome.ToFail -> onNavigationRequested(effect)
                is ProcessingContract.Effect.Outcome.ToPinInput -> onNavigationRequested(effect)
                is ProcessingContract.Effect.ErrorOccurred -> onError(effect.exception)
            }
        }.collect()
    }

    // The animation is the only content and stays the same for as long as the screen is composed.
    ProcessingAnimation(
        modifier = Modifier.testTag("tag_transfer_money_processing_screen"),
        context = LocalContext.current,
        primaryIcon = IconResources.Drawables.transferProcessing
    )
}
