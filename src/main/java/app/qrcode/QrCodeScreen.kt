/*
 * Renders a QR code screen for the name and number held in the view model's State. AgentQRContent
 * is stateless: it draws the QR image, loaded by Coil, inside a frame and reports download presses
 * through a callback. QrCodeScreen reads uiState, sends a first action, forwards view model
 * effects to its callbacks and keeps a local flag that opens a storage permission prompt. Only
 * when permission is granted does it send DownloadQr with the current image URL. While
 * state.isLoading is true, a loading dialog is drawn over the content.
 */
package app.qrcode

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import app.ui.composables.LoadingDialog
import app.ui.composables.RoundedButton
import app.ui.composables.Toolbar
import errors.TError
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import app.permission.StoragePermissionHandler
import app.qrcode.QrCodeContract.Action
import app.qrcode.QrCodeContract.Effect.GenericFailure
import app.qrcode.QrCodeContract.Effect.NavigationEffect as NavigationIntent
import app.qrcode.QrCodeContract.State
import resources.R
import app.ui.theme.nameTextStyle
import app.ui.theme.ColorPalette
import app.ui.theme.descriptionTextStyle
import app.ui.theme.numberTextStyle
import contact.PreviewMarker

/**
 * Holds no state of its own, so the caller decides what a press of the download button leads to.
 */
@Composable
private fun AgentQRContent(
    modifier: Modifier,
    state: State,
    onToggled: (Boolean) -> Unit,
) {
    Column(
        modifier = modifier.fillMaxSize().background(ColorPalette.white),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = state.name,
            modifier = Modifier.padding(top = 77.dp),
            style = MaterialTheme.typography.nameTextStyle
        )

        Text(
            state.number,
            modifier = Modifier.padding(top = 4.dp),
            style = MaterialTheme.typography.numberTextStyle
        )

        // Box draws its children in order, so the 168 dp QR sits centred on top of the 221 dp
        // frame, leaving (221 - 168) / 2 = 26.5 dp of frame on each side.
        Box(
            modifier = Modifier.padding(top = 28.dp)
        ) {
            Image(
                painter = painterResource(R.drawable.qr_frame),
                contentDescription = "Qr Box",
                modifier = Modifier.size(221.dp),
            )

            // The same drawable is used as the placeholder and the error image, so a slow, empty
            // or failing URL shows the placeholder and never a blank box.
            Image(
                painter = rememberAsyncImagePainter(
                    ImageRequest.Builder(context = LocalContext.current)
                        .data(state.imageUrl)
                        .crossfade(500)
                        .placeholder(R.drawable.qr_placeholder)
                        .error(R.drawable.qr_placeholder)
                        .build()
                ),
                contentDescription = "Agent Qr",
                modifier = Modifier.size(168.dp).align(Alignment.Center),
                contentScale = ContentScale.Fit,
            )
        }


        Text(
            text = stringResource(R.string.qr_description),
            modifier = Modifier.wrapContentWidth().padding(top = 27.dp),
            style = MaterialTheme.typography.descriptionTextStyle
        )

        // The click always passes true, which only opens the permission flow; the download is
        // requested later, once permission is granted.
        RoundedButton(
            text = stringResource(R.string.download_qr),
            modifier = Modifier.wrapContentSize().padding(top = 16.dp),
            iconRes = R.drawable.ic_download,
            enabled = state.downloadEnabled,
            onClick = {
                onToggled(true)
            }
        )

    }
}

/**
 * Only name and number are set, so every other State field takes its default.
 */
@PreviewMarker
@Preview(showBackground = true)
@Composable
private fun AgentQRContentPreview() {
    AgentQRContent(
        modifier = Modifier,
        state = State(name = "Sample Agent", number = "01700000000"),
        onToggled = {},
    )
}


@Composable
fun QrCodeScreen(
    viewModel: QrCodeViewModel = hiltViewModel(),
    onError:(TError) -> Unit,
    onNavigationRequested: (NavigationIntent)-> Unit,
) {

    val state = viewModel.uiState.value
    // remember keeps the flag across recompositions but not across a configuration change.
    var showDialog by remember {
        mutableStateOf(false)
    }

    // Sends the initial event, then forwards effects to the callbacks.
    LaunchedEffect(key1 = "launch-listen-to-effects"){
        // The constant key runs this block once per entry into composition and cancels it on exit;
        // collect suspends for that whole time, handling each effect as it arrives.
        viewModel.setEvent(Action.Dismiss)
        viewModel.effects.onEach { effect ->
            when(effect) {
                is NavigationIntent -> onNavigationRequested(effect)
                is GenericFailure -> onError(effect.errorValue)
            }
        }.collect()
    }

    Scaffold(
        backgroundColor = ColorPalette.white,
        scaffoldState = rememberScaffoldState(),
        topBar = {
            TopAppBar {
                // The navigation icon sends Action.Retry to the view model.
                Toolbar(
                    stringResource(R.string.qr_code_title),
                    navigationIconClick = {
                        viewModel.setEvent(Action.Retry)
                    }
                )
            }
        }
    ) { paddingValues ->
        AgentQRContent(
            modifier = Modifier.padding(paddingValues),
            state = state,
            onToggled = { showDialog = it },
        )

        // Drawn after the content, so it appears on top of it.
        if (state.isLoading) { LoadingDialog() }

        if (showDialog) {

            // These are read here because stringResource and LocalContext.current are composable
            // calls and can't run inside the onGranted lambda.
            val downloadString = stringResource(R.string.qr_download_name)
            val context = LocalContext.current
            // Composed only while showDialog is true. Both callbacks clear the flag, which removes
            // the handler, so a later button press starts the flow again. onGranted uses the state
            // captured at the last recomposition.
            StoragePermissionHandler(
                context = context,
                title = stringResource(R.string.storage_permission_title),
                body = stringResource(R.string.storage_permission_message),
                onGranted = {
                    showDialog = false
                    viewModel.setEvent(
                        Action.DownloadQr(state.imageUrl, downloadString)
                    )
                } ,
                onDenied = {showDialog = false }
            )
        }
    }
}
