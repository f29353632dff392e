/*
 * Shows the cash-in processing animation while the Hilt-provided ProcessingViewModel runs the
 * request. On first composition, it sends one Initialize event built from the screen's arguments.
 * It then collects the view model's effects, passing navigation effects to onNavigationRequested
 * and the exceptions of generic errors to onError.
 */
package app.cashin.processing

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
import com.prinonia.businessapp.cashin.domain.entities.CashInType
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * Animation
 * */
@Composable
fun ProcessingScreen(
    amount: Double,
    customerWallet: String,
    pinNonce: String,
    encryptedPin: String,
    geofence: Geofence,
    cashInType: CashInType,
    onError: (ApiException) -> Unit,
    onNavigationRequested: (CashInContract.Effect.Navigation) -> Unit
) {
    /**
     * region Initialization
     * */
    val viewModel: ProcessingViewModel = hiltViewModel()
    // The constant key keeps this block from restarting on recomposition, so Initialize is sent
    // once each time the screen enters composition, and collection is cancelled when it leaves.
    LaunchedEffect("launch-listen-to-effects") {
        viewModel.setEvent(
            CashInContract.Initialization.Initialize(
                amount,
                customerWallet,
                pinNonce,
                encryptedPin,
                geofence,
                cashInType
            )
        )
        // collect() suspends here until the flow ends or the effect is cancelled.
        viewModel.effects.onEach { effect ->
            when (effect) {
                is CashInContract.Effect.Navigation -> {
                    onNavigationRequested(effect)
                }

                is CashInContract.Effect.GenericError -> {
                    onError(effect.exception)
                }
            }
        }.collect()
    }
    /**
     * endregion
     * */
    ProcessingAnimation(
        modifier = Modifier.testTag("tag_cashin_processing_screen"),
        context = LocalContext.current,
        icon = IconResources.Drawables.processingAnimation
    )
}
