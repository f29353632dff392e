package com.prinonia.businessapp.inbox.ui.tradeletter.details

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.error2.ApiException
import app.model.Downloadable
import app.ui.composables.LoadingDialog
import app.ui.composables.RoundedButton
import app.ui.theme.ColorPalette
import com.prinonia.businessapp.R

/**
 * One trade letter: its image, the acknowledge or unacknowledge button, the terms link and a
 * download button. Effects of the view model go through TradeLetterEventCollector.
 */
@Composable
internal fun TradeLetterDetailsScreen(
    viewModel: TradeLetterDetailsViewModel = hiltViewModel(),
    onNavigationEffect: (TradeLetterDetailsContract.Effect.NavigationEffect) -> Unit,
    onDrawerGestureChange: (Boolean) -> Unit,
    onSuccess: (String) -> Unit,
    onDownloadFile: (Downloadable) -> Unit,
    onError: (ApiException) -> Unit,
) {
    // Rebuilt on each recomposition with the current string resources.
    val collector = TradeLetterEventCollector(
        onDownload = onDownloadFile,
        viewModel = viewModel,
        fileDownloadingMessage = stringResource(R.string.trade_letter_downloading),
        permissionTitle = stringResource(R.string.trade_letter_permission_title),
        permissionBodyMessage = stringResource(R.string.trade_letter_permission_message),
        onNavigation = onNavigationEffect,
        onError = onError,
        onSuccess = onSuccess,
        successMessage = stringResource(R.string.trade_letter_state_updated),
    )
    // Drawer gestures go off when the screen enters composition. OnDisposeEffect gets the same
    // callback and supplies the required dispose result.
    DisposableEffect(Unit) {
        onDrawerGestureChange(false)
        OnDisposeEffect(onDrawerGestureChange)
    }
    // The key is constant, so collection starts once for the screen's time in composition. The
    // lambda keeps the collector built in the first composition.
    LaunchedEffect(key1 = "launch-listen-to-effects") {
        viewModel.effects.collect { collector.handle(it) }
    }
    val onAction = EventForwarder(viewModel)::forward
    // Starts as Loading and is handed to ImageLoadingContent. The retry button only shows while it
    // is Failed.
    val imageState = remember { mutableStateOf(ImageState.Loading) }
    val topBar = TopAppBarContent(viewModel)
    Scaffold(
        topBar = { TopAppBar(backgroundColor = ColorPalette.white) { with(topBar) { content() } } },
        backgroundColor = ColorPalette.white
    ) { paddingValues ->
        Column(modifier = Modifier.fillMaxSize().padding(paddingValues).padding(16.dp)) {
            Column(modifier = Modifier.weight(1f).fillMaxWidth()) {
                ImageLoadingContent(viewModel.tradeLetter, imageState).content()
            }
            if (imageState.value == ImageState.Failed) {
                TextButton(onClick = OnRetryClick(onAction)::onClick) {
                    Text(text = stringResource(R.string.trade_letter_retry))
                }
            }
            TextButton(onClick = OnActionClick(onAction, viewModel.tradeLetter)::onClick) {
                Text(text = stringResource(R.string.trade_letter_terms))
            }
            // Exactly one of acknowledge and unacknowledge shows, chosen by the unacknowledged
            // state.
            if (viewModel.unacknowledged.value) {
                RoundedButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.trade_letter_acknowledge),
                    containerColor = ColorPalette.primary,
                    enabled = true,
                    onClick = OnAcknowledgeClick(onAction)::onClick
                )
            } else {
                RoundedButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.trade_letter_unacknowledge),
                    containerColor = ColorPalette.primary,
                    enabled = true,
                    onClick = OnUnacknowledgeClick(onAction)::onClick
                )
            }
            TextButton(onClick = { onAction(TradeLetterDetailsContract.Action.DownloadTradeLetter) }) {
                Text(text = stringResource(R.string.trade_letter_download))
            }
        }
    }
    // Drawn outside the Scaffold, so it covers the whole screen while loading is true.
    if (viewModel.loading.value) LoadingDialog()
}
