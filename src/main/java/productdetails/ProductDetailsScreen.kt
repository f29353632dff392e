package productdetails

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.common.FormatUtils
import app.error2.ApiException
import app.pin2.ProceedButton
import app.ui.composables.InputAmount
import app.ui.composables.LabeledTitleWithImage
import app.ui.composables.LoadingDialog
import app.ui.composables.Toolbar
import app.ui.theme.ColorPalette
import productdetails.ViewStates.InputState
import productdetails.ViewStates.ScreenError

/**
 * Product details of the microfinance flow (absent from the tree; written from [ProductDetailsViewModel] and the
 * microfinance graph's call): the product's dues, an amount to collect between its minimum and the agent's
 * balance, and proceed. The view model's navigation effects go to [onNavigationRequested], its errors to [onError].
 */
@Composable
fun ProductDetailsScreen(
    onError: (ApiException) -> Unit,
    onNavigationRequested: (ScreenError.SpecificError) -> Unit
) {
    // hiltViewModel gives the instance held by the current ViewModelStoreOwner, so the state and
    // the typed amount survive recomposition.
    val viewModel = hiltViewModel<ProductDetailsViewModel>()
    // Reading the state's value during composition subscribes this screen to it, so every new
    // state recomposes it.
    val state = viewModel.uiState.value

    // The key never changes, so the collector starts once when the screen enters composition and
    // stops when it leaves. Recompositions never start a second collector, so no effect is handled
    // twice.
    LaunchedEffect("launch-listen-to-effects") {
        viewModel.effects.collect {
            when (it) {
                is ScreenError.SpecificError -> onNavigationRequested(it)
                is ScreenError.GenericError -> onError(it.exception)
            }
        }
    }

    Scaffold(
        topBar = {
            TopAppBar {
                // The page settings are read only once isPageSettingsLoaded is true, so the title
                // stays empty until then.
                Toolbar(
                    title = if (state.isPageSettingsLoaded) viewModel.productDetailsPage.label else "",
                    navigationIconClick = { viewModel.setEvent(InputState.SubmittingInput) },
                    openDrawerClick = { viewModel.setEvent(InputState.CancelledInput) },
                )
            }
        },
        backgroundColor = ColorPalette.white,
    ) { paddingValues ->
        if (state.isPageSettingsLoaded) {
            // The page and product are read only inside the loaded branch.
            val page = viewModel.productDetailsPage
            val product = viewModel.product
            Column(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
                // weight(1f) gives this column the height left over, which keeps ProceedButton
                // pinned to the bottom.
                Column(modifier = Modifier.weight(1f).padding(16.dp)) {
                    LabeledTitleWithImage(labelText = page.label, title = product.name, imageUrl = product.imageUrl)
                    Divider(thickness = 4.dp, color = ColorPalette.divider)
                    Text(text = "${page.amountLabel}: ${FormatUtils.formatTaka(product.price)}")
                    Text(text = "${page.lateFineLabel}: ${FormatUtils.formatTaka(product.penaltyAmount)}")
                    Text(text = "${page.minimumDueAmountLabel}: ${FormatUtils.formatTaka(product.minimumAmount)}")
                    Text(text = page.changedAmountLabel, modifier = Modifier.padding(top = 16.dp))
                    // The view model owns the text: each change goes to it as an InputAmount
                    // event, and the field shows viewModel.amount back.
                    InputAmount(
                        modifier = Modifier.fillMaxWidth().testTag("tag_product_amount"),
                        text = viewModel.amount,
                        onChanged = { viewModel.setEvent(InputState.InputAmount(it)) }
                    )
                    Text(text = "${page.availableBalanceLabel}: ${FormatUtils.formatTaka(viewModel.availableBalance)}")
                }
                // Proceed is enabled only while the view model reports a valid amount.
                ProceedButton(text = page.proceedBtnText, enabled = viewModel.hasValidAmount) {
                    viewModel.setEvent(InputState.ConfirmedInput)
                }
            }
        } else {
            // The dialog stands in for the whole body until the page settings arrive.
            LoadingDialog()
        }
    }
}
