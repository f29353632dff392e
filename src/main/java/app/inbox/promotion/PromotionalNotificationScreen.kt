/*
 * Shows a promotions inbox driven by a view model's state and its one-shot effects. On first
 * composition it sends an Init intent, then collects effects, passing errors and navigation
 * requests to the caller's callbacks. Each resume after data has left INITIAL triggers a reload.
 * The dataState picks between nothing, the list content, or an error view with retry, and a
 * loading dialog overlays any of these while isLoading is set. The content composable wraps a lazy
 * list in pull-to-refresh and sends its intents back through the same setEvent.
 */
package app.inbox.promotion

import androidx.compose.foundation.layout.Box
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.Lifecycle
import androidx.hilt.navigation.compose.hiltViewModel
import app.common.RetainedAnnotation
import app.error2.ApiException
import eq.Promotion
import com.prinonia.businessapp.inbox.ui.promotion.DataState
import app.ui.composables.DefaultErrorView
import app.ui.composables.LoadingDialog
import app.shared.util.OnLifecycleEvent
import app.ui.theme.ColorPalette
import app.inbox.promotion.PromotionalNotificationContract.Effect
import app.inbox.promotion.PromotionalNotificationContract.Intent2
import app.inbox.promotion.PromotionalNotificationContract.State
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

@Composable
fun PromotionalNotificationScreen(
    viewModel: PromotionalNotificationViewModel = hiltViewModel(),
    isFromPromotionalNotification: Boolean = false,
    onNavigationRequested: (Promotion) -> Unit,
    onError: (ApiException) -> Unit
) {
    val state = viewModel.uiState.value
    // The constant key makes this run once for as long as the screen stays in composition, so Init
    // is sent before collection starts; collect then suspends until the effect is cancelled when
    // the screen leaves composition.
    LaunchedEffect("launch-listen-to-effects") {
        viewModel.setEvent(Intent2.Init(isFromPromotionalNotification))
        viewModel.effects.onEach { effect ->
            when (effect) {
                is Effect.GenericError -> onError(effect.exception)
                is Effect.Navigation.ToPromotionDetails -> onNavigationRequested(effect.promotion)
            }
        }.collect()
    }
    OnLifecycleEvent { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // Resume only reloads once dataState has left INITIAL, so the first resume leaves
                // loading to the Init intent sent above.
                if (state.dataState != DataState.INITIAL) {
                    viewModel.setEvent(Intent2.LoadData)
                }
            }
            else -> Unit
        }
    }
    // Any dataState value other than the three named ones falls to else and renders nothing.
    when (state.dataState) {
        DataState.INITIAL -> Unit
        DataState.SUCCESS -> PromotionalNotificationScreenContent(
            state = state,
            onEvent = viewModel::setEvent
        )
        DataState.FAILED -> DefaultErrorView(
            modifier = Modifier.fillMaxWidth(),
            onRetry = { viewModel.setEvent(Intent2.Retry) }
        )
        else -> Unit
    }
    // Drawn after the when, so the dialog sits on top of whichever branch was rendered.
    if (state.isLoading) LoadingDialog()
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun PromotionalNotificationScreenContent(
    state: State,
    onEvent: (Intent2) -> Unit
) {
    // The refreshing flag comes only from state.isRefreshing, so the indicator keeps spinning
    // until the view model clears it after PullToRefresh.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = state.isRefreshing,
        onRefresh = { onEvent(Intent2.PullToRefresh) }
    )
    // clipToBounds keeps the indicator from drawing outside the box while it slides in from the
    // top.
    Box(
        Modifier
            .pullRefresh(pullRefreshState)
            .fillMaxWidth()
            .clipToBounds()
    ) {
        LazyColumn(Modifier.fillMaxWidth()) {
            if (state.promotionalNotifications.isEmpty()) {
                // An empty list shows one fixed item from the singleton holder in place of any
                // rows.
                item(content = PromotionalNotificationScreenSingletons.screenLambda)
            } else {
                // Because keys are indices, a row's remembered state follows its position rather
                // than its promotion when items are inserted or removed.
                val list = state.promotionalNotifications
                // Items are keyed by their position in the list
                itemsIndexed(
                    items = list,
                    key = { index, _ -> index }
                ) { _, item ->
                    PromotionalNotificationItem(
                        promotion = item,
                        onDetailsClick = { promotion ->
                            onEvent(Intent2.NavigateToPromotionDetails(promotion))
                        }
                    )
                }
            }
        }
        // Declared after the LazyColumn so it draws over the list at the top centre.
        PullRefreshIndicator(
            refreshing = state.isRefreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
            contentColor = ColorPalette.rippleDefault
        )
    }
}

@RetainedAnnotation
@Preview(showBackground = true)
@Composable
fun PromotionalNotificationScreenContentPreview() {
    // Two promotions, the second with both trailing fields set, preview two rows through the
    // non-empty branch.
    PromotionalNotificationScreenContent(
        state = State(
            promotionalNotifications = listOf(
                Promotion("Title", "body", "url", null, null),
                Promotion("Title", "body", "url", "appLink", "cash-in")
            )
        ),
        onEvent = {}
    )
}

@RetainedAnnotation
@Preview(showBackground = true)
@Composable
private fun PromotionalNotificationScreenEmptyPreview() {
    // An empty list previews the singleton placeholder branch.
    PromotionalNotificationScreenContent(
        state = State(promotionalNotifications = emptyList()),
        onEvent = {}
    )
}

@RetainedAnnotation
@Preview(showBackground = true)
@Composable
private fun PromotionalNotificationScreenErrorPreview() {
    // The error view is previewed alone, with no view model or state.
    DefaultErrorView(onRetry = {})
}
