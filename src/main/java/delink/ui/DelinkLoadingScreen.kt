package delink.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.hilt.navigation.compose.hiltViewModel
import app.error2.ApiException
import com.prinonia.businessapp.cashmanagement.domain.entities.Account

/**
 * The delink processing dialog (absent from the tree; written from the delink graph's call): shows
 * DelinkScreens' loading content while DelinkViewModel delinks the account.
 */
@Composable
fun DelinkLoadingScreen(
    account: Account,
    onFailure: (ApiException) -> Unit,
    onEffect: (DelinkContract.DelinkEffect.DelinkNavigation) -> Unit,
) {
    val viewModel = hiltViewModel<DelinkViewModel>()

    // Keyed on the account: a different account cancels this block and sends a new ConfirmDelink.
    // Recomposing with the same account sends nothing.
    LaunchedEffect(key1 = account) {
        viewModel.setEvent(DelinkContract.DelinkAction.ConfirmDelink(account))
        // collect suspends here, so effects are handled until the screen leaves composition or the
        // account changes.
        viewModel.effects.collect { effect ->
            when (effect) {
                is DelinkContract.DelinkEffect.DelinkNavigation -> onEffect(effect)
                is DelinkContract.DelinkEffect.GenericError -> onFailure(effect.exception)
            }
        }
    }

    Box(modifier = Modifier.fillMaxSize().testTag("tag_delink_processing"), contentAlignment = Alignment.Center) {
        DelinkScreens.loadingScreenContent()
    }
}
