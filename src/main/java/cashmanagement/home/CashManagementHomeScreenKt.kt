/*
 * Renders the cash-management home screen as a Compose scaffold whose body changes with the view
 * model's data state. CashManagementHomeScreen gets a Hilt view model and passes it the service
 * name. It also collects the view model's one-off effects into the navigation and error callbacks,
 * and turns a raised refresh flag into a ClearSearch action. On success, CashManagementHomeContent
 * shows a search box above one lazy list of linked accounts and banks, and sends every user action
 * back to the view model's setEvent. The previews render the content with sample data, with empty
 * lists, and the error view alone.
 */
package cashmanagement.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.common.RetainedAnnotation
import app.error2.ApiException
import app.ui.composables.DefaultErrorView
import app.ui.composables.LoadingDialog
import app.ui.composables.SearchBox
import app.ui.theme.ColorPalette
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import com.prinonia.businessapp.cashmanagement.domain.entities.Account as Account2
import com.prinonia.businessapp.cashmanagement.domain.entities.Bank
import com.prinonia.businessapp.cashmanagement.ui.home.DataState
import cashmanagement.R

@Composable
fun CashManagementHomeScreen(
    serviceName: String,
    isLoading: Boolean,
    refreshHome: MutableState<Boolean>,
    onError: (ApiException) -> Unit,
    onNavigationRequested: (navigationEffect: HomeContract.Effect.Navigation) -> Unit
) {
    val viewModel =
        hiltViewModel<CashManagementHomeViewModel>()
    // The when and the loading check below both read this one state snapshot from the current
    // composition.
    val screenState = viewModel.uiState.value
    // This runs on every recomposition, not only once, so the view model receives the service name
    // again each time the screen recomposes.
    viewModel.setServiceName(serviceName)
    // The constant key starts the collector when the screen enters composition and keeps it
    // running until it leaves; recompositions do not restart it. handleEffect is called once here
    // to build the action that onEach applies to each effect.
    LaunchedEffect(key1 = "launch-listen-to-effects") {
        viewModel.effects.onEach(
            handleEffect(onNavigationRequested, onError)
        ).collect()
    }
    // Writing false before sending the event uses up the request, so the next recomposition sees
    // false and does not send ClearSearch again.
    if (refreshHome.value) {
        refreshHome.value = false
        viewModel.setEvent(HomeContract.Action.ClearSearch)
    }
    val scaffoldState = rememberScaffoldState()

    Scaffold(
        scaffoldState = scaffoldState,
        topBar = {
            Surface {
                // The top bar gets the whole view model and does not depend on the data state, so
                // it shows in every branch below.
                screenBodyContent(serviceName, viewModel)
            }
        },
        backgroundColor = ColorPalette.white,
    ) { paddingValue ->
        when (screenState.dataState) {
            // INITIAL and any other state draw nothing in the body.
            DataState.INITIAL -> {}

            DataState.SUCCESS -> {
                // isLoading here is the caller's flag and is passed to each account row; the view
                // model's own isLoading only controls the dialog below.
                CashManagementHomeContent(
                    modifier = Modifier.padding(paddingValue),
                    serviceName = serviceName,
                    linkedAccounts = screenState.linkedAccounts,
                    banks = screenState.availableBanks,
                    isLoading = isLoading,
                    onAction = viewModel::setEvent
                )
            }

            // Retry sends the same ClearSearch action that a refresh request sends.
            DataState.FAILED -> DefaultErrorView(
                modifier = Modifier.fillMaxWidth(),
                onRetry = {
                    viewModel.setEvent(HomeContract.Action.ClearSearch)
                })

            else -> {}
        }
        // The dialog is drawn after the when, so it appears over whichever branch is shown,
        // including the error view.
        if (screenState.isLoading) {
            LoadingDialog()
        }
    }
}

@Composable
private fun CashManagementHomeContent(
    modifier: Modifier = Modifier,
    serviceName: String,
    linkedAccounts: List<Account2>,
    banks: List<Bank>,
    isLoading: Boolean,
    onAction: (action: HomeContract.Action) -> Unit
) {

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Clearing sends Search with an empty query. Only gaining focus sends Refresh, not losing
        // it. Each text change sends Search with the full current text.
        SearchBox(
            hintText = stringResource(id = R.string.w1),
            onClear = {
                onAction(HomeContract.Action.Search(""))
            },
            onFocusChange = {
                if (it.isFocused) onAction(HomeContract.Action.Refresh)
            },
            onQueryChange = {
                onAction(HomeContract.Action.Search(it))
            })

        // Row order: the first header and account rows only when accounts exist, then the second
        // header every time, then either bank rows or the third item.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("tag_accounts_and_banks_list"),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            contentPadding = PaddingValues(bottom = 25.dp)
        ) {
            if (linkedAccounts.isNotEmpty()){
                item { HomeScreenComposables.firstItem(this) }
                // Keys let rows keep their state when the list changes. Account numbers and bank
                // ids share one list, so all of them must be distinct, because Compose rejects
                // duplicate keys.
                items(
                    items = linkedAccounts,
                    key = { it.accountNo }
                ) { nextAccount ->
                    HomeScreenComposables.accountListItem(
                        selectedAccount = nextAccount,
                        isLoading = isLoading,
                        onAction = onAction,
                        serviceName = serviceName
                    )
                }
            }

            item { HomeScreenComposables.secondItem(this) }
            if (banks.isNotEmpty()) {
                items(
                    items = banks,
                    key = { it.id }
                ) { nextBank ->
                    HomeScreenComposables.bankListItem(
                        bank = nextBank, onAction = onAction
                    )
                }
            } else {
                // This is the only row after the second header when the bank list is empty.
                item { HomeScreenComposables.thirdItem(this) }
            }
        }
    }
}

@RetainedAnnotation
@Preview(name = "AddMoneyHomeScreen", showBackground = true)
@Composable
private fun HomeScreenContentPreview() {
    // Two accounts and two banks with isLoading true; the trailing lambda ignores every action.
    CashManagementHomeContent(
        serviceName = "ADD_MONEY",
        linkedAccounts = listOf(
            Account2(
                bankCode = "ALPHA1",
                accountNo = "123456789987651",
                accountTitle = "Test User",
                accountHash = "rwer53245d345dsr",
                bankName = "Alpha Finance",
                bankLogoUrl = "https://cdn.portal.example/test/bank_logo.png",
                termsAndCondition = "https://www.portal.example/bank-toc"
            ),
            Account2(
                bankCode = "ALPHA2",
                accountNo = "123456789987652",
                accountTitle = "Test User",
                accountHash = "rwer532452345dsr",
                bankName = "Alpha Finance",
                bankLogoUrl = "https://cdn.portal.example/test/bank_logo.png",
                termsAndCondition = "https://www.portal.example/bank-toc"
            )
        ),
        banks = listOf(
            Bank(
                id = "ALPHA1",
                name = "Alpha Finance",
                logoUrl = "https://cdn.portal.example/test/bank_logo.png",
                termsText = "https://www.portal.example/bank-toc"
            ),
            Bank(
                id = "BETA",
                name = "Beta Finance",
                logoUrl = "https://cdn.portal.example/test/bank_logo.png",
                termsText = "https://www.portal.example/bank-toc"
            )
        ),
        isLoading = true
    ) { }
}

@RetainedAnnotation
@Preview(showBackground = true)
@Composable
private fun NoBankIsFoundPreview() {
    // With both lists empty, the list holds only the second header and the third item.
    CashManagementHomeContent(
        serviceName = "ADD_MONEY",
        linkedAccounts = listOf(),
        banks = listOf(),
        isLoading = true
    ) { }
}

@RetainedAnnotation
@Preview(showBackground = true)
@Composable
private fun ErrorViewPreview() {
    // Shows the error view by itself with a retry that does nothing.
    DefaultErrorView(Modifier.fillMaxWidth(), onRetry = {})
}
