/*
 * Renders the home screen and routes user input to the view model as HomeAction events sent
 * through setEvent. HomeScreen reads the user name, feature list and feature settings directly
 * from the view model. It collects three state flows and listens for one-shot effects, which it
 * turns into the caller's navigation or error callbacks. HomeScreenContent draws the body from
 * State objects and a single onAction callback, so the preview can feed it fixed MutableStateFlow
 * data and a no-op handler. InitDataAction is sent once when the screen enters composition. On
 * each resume the tooltip is requested, and transactions are refreshed once their state has left
 * INITIAL.
 */
package app.home.navgraph

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.R
import app.common.Destination
import app.common.RetainedAnnotation
import app.error2.ApiException
import app.feature.Feature
import app.feature.FeatureSettings
import app.header.HeaderSection as HeaderSectionContent
import app.home.navgraph.HomeUiStates.BannerState
import app.home.navgraph.HomeUiStates.HomeAction
import app.home.navgraph.HomeUiStates.HomeAction.FetchBalanceAction
import app.home.navgraph.HomeUiStates.HomeAction.HideTooltipAction
import app.home.navgraph.HomeUiStates.HomeAction.InitDataAction
import app.home.navgraph.HomeUiStates.HomeAction.InvalidateBalanceAction
import app.home.navgraph.HomeUiStates.HomeAction.OpenDrawerAction
import app.home.navgraph.HomeUiStates.HomeAction.PromoBannerDetailsAction
import app.home.navgraph.HomeUiStates.HomeAction.RefreshTransactionsAction
import app.home.navgraph.HomeUiStates.HomeAction.SelectQrAction
import app.home.navgraph.HomeUiStates.HomeAction.ShowTooltipAction
import app.home.navgraph.HomeUiStates.HomeAction.TapFeatureAction
import app.home.navgraph.HomeUiStates.HomeEffect.GenericErrorEffect
import app.home.navgraph.HomeUiStates.HomeEffect.NavigationEffect
import app.home.navgraph.HomeUiStates.TransactionState
import app.promo.PromoBanner
import app.shared.util.OnLifecycleEvent
import app.transactions2.LatestTransactionSection
import app.transactions2.TransactionItem
import app.ui.theme.ColorPalette
import app.ui.theme.cornerRadius
import app.ui.theme.cornerShape
import banner.PromoBannerSection
import com.prinonia.businessapp.core.data.remote.LocalizedResponse
import com.prinonia.businessapp.home.ui.DataState
import home.ui.features.FeatureListSection
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * By default the view model is the Hilt instance for the nearest ViewModelStoreOwner, so callers
 * normally pass only the two callbacks.
 */
@Composable
fun HomeScreen(
    viewModel: HomeViewModel = hiltViewModel(),
    onError: (ApiException) -> Unit,
    onNavigationRequested: (HomeUiStates.HomeEffect.NavigationEffect) -> Unit
) {
    // These three values are read once per composition of HomeScreen rather than collected from a
    // flow.
    val uName = viewModel.userName
    val features = viewModel.features
    val featureSettings = viewModel.featureConfig
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so these
    // states stop updating in the background and pick up the latest value on return.
    val balance = viewModel.balanceFlow.collectAsStateWithLifecycle()
    val bannerState = viewModel.homeDataState.collectAsStateWithLifecycle()
    val transactionsDataState = viewModel.transactionsFlow.collectAsStateWithLifecycle()

    // The constant key means recomposition never restarts this block. InitDataAction is therefore
    // sent once per entry into composition, and the collection is cancelled when HomeScreen
    // leaves.
    LaunchedEffect("launch-listen-to-effects") {
        viewModel.setEvent(InitDataAction)
        // collect suspends here for the life of the effect. The when handles NavigationEffect and
        // GenericErrorEffect, passing the navigation effect through whole and only the error
        // inside the other.
        viewModel.effects.onEach {
            when (it) {
                is NavigationEffect -> onNavigationRequested.invoke(it)
                is GenericErrorEffect -> onError(it.error)
            }
        }.collect()
    }

    // Only ON_RESUME triggers work here, and every other lifecycle event is ignored.
    OnLifecycleEvent { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                viewModel.setEvent(ShowTooltipAction)
                // The value is read at event time, not during composition. While the transaction
                // state is still INITIAL the refresh is skipped and only the tooltip request goes
                // out.
                if (transactionsDataState.value.transactionDataState != DataState.INITIAL) {
                    viewModel.setEvent(RefreshTransactionsAction(false))
                }
            }
            else -> {}
        }
    }

    // Remembered so the scaffold's drawer and snackbar state survive recomposition.
    val scaffoldState = rememberScaffoldState()

    // The header lambdas only send actions; the balance-check flag is wrapped in a lambda so the
    // header reads it when it needs it.
    Scaffold(
        scaffoldState = scaffoldState,
        topBar = {
            HeaderSectionContent(
                uName,
                balance.value.balanceEvent,
                { featureSettings.enableBalanceCheck },
                { viewModel.setEvent(SelectQrAction) },
                { viewModel.setEvent(FetchBalanceAction) },
                { viewModel.setEvent(InvalidateBalanceAction) },
                { viewModel.setEvent(OpenDrawerAction) }
            )
        },
        backgroundColor = ColorPalette.white
    ) { paddingValues ->
        HomeScreenContent(
            modifier = Modifier.padding(paddingValues),
            features = features.toImmutableList(),
            featureSettings = featureSettings,
            bannerState = bannerState,
            transactionsDataState,
            viewModel::setEvent
        )
    }
}

/**
 * Takes State holders rather than plain values, so the .value reads happen inside this function
 * and the sections it calls. A change in banners or transactions then recomposes this scope, not
 * HomeScreen.
 */
@Composable
private fun HomeScreenContent(
    modifier: Modifier = Modifier,
    features: ImmutableList<Feature>,
    featureSettings: FeatureSettings,
    bannerState: State<BannerState>,
    transactionState: State<TransactionState>,
    onAction: (HomeAction) -> Unit
) {
    // background is applied before clip, so the outer background fills the full rectangle while
    // the inner column is clipped to rounded corners. That lets the outer colour show at the four
    // corners.
    Column(
        modifier
            .background(ColorPalette.rippleDefault)
            .clip(cornerShape(cornerRadius()))
    ) {
        //main home content section
        Column(
            Modifier
                .fillMaxWidth()
                .background(ColorPalette.textPrimary)
                .verticalScroll(rememberScrollState())
        ) {
            // Each tap wraps the tapped item in TapFeatureAction before handing it to onAction.
            FeatureListSection(
                features = features,
                onClick = { onAction(TapFeatureAction(it)) }
            )

            // Both fields come from the same BannerState snapshot, so loading status and banner
            // list stay consistent within one composition.
            PromoBannerSection(
                bannerDataState = bannerState.value.bannerDataState,
                banners = bannerState.value.banners,
                onClick = { onAction(PromoBannerDetailsAction(it)) }
            )

            // When the flag is false the whole section is left out, so no refresh or tooltip-hide
            // actions can come from it.
            if (featureSettings.enableRecentTransaction)
                LatestTransactionSection(
                    transactionState,
                    refreshTransactions = { onAction(RefreshTransactionsAction()) },
                    hideToolTip = { onAction(HideTooltipAction) }
                )
        }
    }
}

/**
 * Builds fixed sample data and renders HomeScreenContent alone, with every action discarded.
 */
@RetainedAnnotation
@Composable
@Preview(showBackground = true)
private fun HomeScreenContentPreview() {
    // Each sample feature carries an English label and a "bn" localized label, with the integers 1
    // to 4 in the fifth position.
    val features = listOf(
        Feature(
            Destination.CashIn.id, Destination.CashIn.name, "Cash in",
            R.drawable.ic_cash_in, 1, true, true, Destination.CashIn.name,
            listOf(
                LocalizedResponse("en", "Cash in"),
                LocalizedResponse("bn", "ক্যাশ ইন")
            )
        ),
        Feature(
            Destination.ZenneBex.id, Destination.ZenneBex.name, "B2B Transfer",
            R.drawable.ic_b2b_transfer, 2, true, true, Destination.ZenneBex.name,
            listOf(
                LocalizedResponse("en", "B2B Transfer"),
                LocalizedResponse("bn", "বিটুবি ট্রান্সফার")
            )
        ),
        Feature(
            Destination.GarteNex.id, Destination.GarteNex.name, "B2B Request",
            R.drawable.ic_b2b_request, 3, true, true, Destination.GarteNex.name,
            listOf(
                LocalizedResponse("en", "B2B Request"),
                LocalizedResponse("bn", "\u09ac\u09bf\u099f\u09c1\u09ac\u09bf \u09b0\u09bf\u0995\u09cb\u09df\u09c7\u09b8\u09cd\u099f")
            )
        ),
        Feature(
            Destination.PayBill.id, Destination.PayBill.name, "Pay Bill",
            R.drawable.ic_pay_bill, 4, true, true, Destination.PayBill.name,
            listOf(
                LocalizedResponse("en", "Pay Bill"),
                LocalizedResponse("bn", "পে বিল")
            )
        ),
    ).toImmutableList()
    // Both constructor flags are true, so the preview includes whichever sections they enable.
    val featureSettings = FeatureSettings(true, true)
    // One SUCCESS value is shared by the banner and transaction states so both sections render
    // their loaded layouts.
    val state = DataState.SUCCESS
    // Two identical banners are enough to show the section with more than one entry.
    val details = persistentListOf(
        PromoBanner(
            "bottom title", "bottom body", "https://cdn.example/campaigns/banner.webp", "title",
            "https://cdn.example/campaigns/banner.webp", false
        ),
        PromoBanner(
            "bottom title", "bottom body", "https://cdn.example/campaigns/banner.webp", "title",
            "https://cdn.example/campaigns/banner.webp", false
        )
    )
    // The flow is never updated, so collectAsState below yields a constant state.
    val bannerState = MutableStateFlow(BannerState(state, details))

    // Three sample rows mix incoming and outgoing amounts.
    val transItems = persistentListOf(
        TransactionItem("Cash In", "01700000001", "+ ৳50", "11:30 AM", R.drawable.ic_transaction_cash_in),
        TransactionItem("B2B Send", "01700000002", "- ৳123.54", "4:30 PM", R.drawable.ic_transaction_b2b_send),
        TransactionItem("Transfer money", "01700000003", "- ৳600", "8:30 AM", R.drawable.ic_transaction_b2b_send),
    )
    // The false flag and TooltipState.NONE set the transaction section's initial display options.
    val transactionState = MutableStateFlow(TransactionState(state, false, transItems, com.prinonia.businessapp.shared.composables.tooltips.TooltipState.NONE))

    // modifier is left at its default, so no scaffold padding applies, and onAction ignores every
    // action.
    HomeScreenContent(
        features = features,
        featureSettings = featureSettings,
        bannerState = bannerState.collectAsState(),
        transactionState = transactionState.collectAsState(),
        onAction = {}
    )
}
