/*
 * Builds the face scanning instructions screen and sends every user action to the view model as a
 * FaceScanEvent. The view model's uiState decides what is drawn: the page content once settings
 * are loaded, a confirmation dialog and a loading overlay. A one-time effect collector passes
 * navigation and error effects back to the caller. While the screen is composed, it also turns off
 * the drawer gesture and takes over the system back press.
 */
package app.facescan

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import app.common.RetainedAnnotation
import app.dialog2.showMessageDialog
import app.midator.model.Tutorial
import app.error2.ApiException
import app.pages.FaceScanningInstructionsPage
import app.pin2.ProceedButton
import app.ui.composables.AnnotatedText
import app.ui.composables.LoadingDialog
import app.ui.composables.Toolbar
import app.ui.theme.ColorPalette
import drawer.LabeledSwitch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import app.facescan.FaceScanContract.Effect as FaceScanEffect
import app.facescan.FaceScanContract.Event as FaceScanEvent

/**
 * Gets its view model from Hilt. The three callbacks are how navigation, errors and the drawer
 * gesture setting leave the screen, so the caller must handle them.
 */
@Composable
fun FaceScanningInstructionsScreen(
    onDrawerGestureChange: (Boolean) -> Unit,
    onError: (ApiException) -> Unit,
    onNavigationRequested: (FaceScanEffect.NavigationEffect) -> Unit
) {
    val viewModel = hiltViewModel<FaceScanningInstructionsViewModel>()
    val state = viewModel.uiState.value

    // The constant key starts this collector once when the screen enters composition and keeps it
    // running across recompositions. Compose cancels it when the screen leaves composition.
    // Effects that match neither branch are ignored.
    LaunchedEffect("launch-listen-to-effects") {
        viewModel.effects.onEach { effect ->
            when (effect) {
                is FaceScanEffect.NavigationEffect -> onNavigationRequested(effect)
                is FaceScanEffect.GenericError -> onError(effect.exception)
            }
        }.collect()
    }

    // Disable the drawer gesture while this screen is shown
    DisposableEffect(Unit) {
        onDrawerGestureChange(false)
        // Sets the gesture back to true when the screen is disposed, whatever its value was before
        // the screen opened.
        onDispose {
            onDrawerGestureChange(true)
        }
    }

    // While composed, this handler catches every system back press, so back sends ConfirmTapped
    // and does not pop the screen directly.
    BackHandler(enabled = true) {
        viewModel onEvent FaceScanEvent.ConfirmTapped
    }

    Scaffold(
        scaffoldState = rememberScaffoldState(),
        topBar = {
            TopAppBar(modifier = Modifier.statusBarsPadding()) {
                // The toolbar navigation icon sends ContinueTapped, not the event sent by the
                // system back press.
                Toolbar(
                    title = stringResource(R.string.face_scanning_instructions_title),
                    navigationIconClick = { viewModel onEvent FaceScanEvent.ContinueTapped }
                )
            }
        },
        backgroundColor = ColorPalette.screenBackground
    ) { paddingValues ->
        if (state.isPageSettingsLoaded) {
            // Until isPageSettingsLoaded is true, the body is empty and only the top bar and any
            // dialogs are drawn.
            MainContent(
                modifier = Modifier.padding(paddingValues),
                page = state.faceScanningInstructionsPage,
                onEvent = { event -> viewModel onEvent event }
            )
        }
        // Declining the dialog sends RetryTapped and confirming it sends BackTapped. The dialog
        // stays up only as long as the state flag is set.
        if (state.showConfirmationDialog) {
            showMessageDialog(
                message = state.confirmationDialogPage.getMessageText(),
                onDecline = { viewModel onEvent FaceScanEvent.RetryTapped },
                onConfirm = { viewModel onEvent FaceScanEvent.BackTapped }
            )
        }
        // Drawn last, so it appears above the content and the confirmation dialog.
        if (state.isLoading)
            LoadingDialog()
    }
}

/**
 * Stateless layout driven by page. Every interaction goes out through onEvent, so the preview can
 * call it without a view model.
 */
@Composable
private fun MainContent(
    modifier: Modifier = Modifier,
    page: FaceScanningInstructionsPage,
    onEvent: (FaceScanEvent) -> Unit
) {
    Column(modifier = modifier.fillMaxSize()) {
        // Scrollable instructions take the space above the proceed button
        Column(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            HeaderSection(title = page.title)
            Image(
                painter = painterResource(R.drawable.face_scanning_instructions),
                contentDescription = "face scanning instructions",
                modifier = Modifier.padding(bottom = 18.dp)
            )
            // The switch has no local state. It shows page.tutorial.showTutorial, so it only moves
            // when the view model publishes a new page.
            if (page.tutorial.showToggle)
                ToggleSection(
                    text = page.tutorial.toggleLabel,
                    checked = page.tutorial.showTutorial,
                    onToggle = onEvent
                )
            FaceScanningInstructions(instructions = page.instructions)
        }
        // Stays below the scrolling column because that column takes the remaining height. It is
        // always enabled and sends LoadFailed.
        ProceedButton(
            text = page.proceedBtnText,
            enabled = true,
            onClick = { onEvent(FaceScanEvent.LoadFailed) }
        )
    }
}

@Composable
private fun HeaderSection(title: String) {
    AnnotatedText(
        text = title,
        modifier = Modifier.padding(14.dp)
    )
}

@Composable
private fun ToggleSection(
    text: String,
    checked: Boolean,
    onToggle: (FaceScanEvent) -> Unit
) {
    // The background is applied before the padding, so the colour covers the padded area too.
    // SpaceBetween pushes the label and the switch to opposite edges.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(ColorPalette.textPrimary)
            .padding(horizontal = 38.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        AnnotatedText(text = text)
        // The click handler ignores the switch's new value and sends DismissTapped in both
        // directions.
        LabeledSwitch(
            showLabel = false,
            checked = checked,
            onClick = { onToggle(FaceScanEvent.DismissTapped) }
        )
    }
}

@Composable
private fun FaceScanningInstructions(instructions: List<String>) {
    Column(
        modifier = Modifier.padding(horizontal = 38.dp, vertical = 18.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // An empty list still leaves the padded Column, with no bullets in it.
        instructions.forEach { instruction ->
            BulletText(instruction)
        }
    }
}

@Composable
private fun BulletText(text: String) {
    Row(
        modifier = Modifier
            .padding(bottom = 5.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Padding comes before size, so the dot stays 5dp and the padding adds space around it.
        // The 6dp top offset lowers the dot from the row's top edge toward the first line of the
        // 22sp text.
        Canvas(
            modifier = Modifier
                .padding(top = 6.dp, end = 14.dp)
                .size(5.dp)
        ) {
            // With no radius or centre given, the circle fills the 5dp canvas, which gives a
            // radius of 2.5dp.
            drawCircle(
                color = Color.Black
            )
        }
        AnnotatedText(
            text = text,
            style = TextStyle(lineHeight = 22.sp)
        )
    }
}

@RetainedAnnotation
@Preview(showBackground = true)
@Composable
private fun FaceScanningInstructionsScreenPreview() {
    // Renders only MainContent with fixed sample data and discards events. The view model,
    // effects, dialogs and drawer handling are not part of the preview.
    MainContent(
        modifier = Modifier,
        page = FaceScanningInstructionsPage(
            "Get ready to Scan customer's face",
            Tutorial(true, false, "Show me gesture tutorial"),
            listOf(
                "Make sure customer is somewhere with enough light",
                "Hold the camera away from his/her face covering below shoulder length position",
                "Position customer\u2019s face within the frame",
                "Instruct customer to perform instructed gestures"
            ),
            "Scan your face"
        ),
        onEvent = {}
    )
}

/** The screen hands its events to the view model as `viewModel onEvent event`. */
private infix fun FaceScanningInstructionsViewModel.onEvent(event: FaceScanEvent) = setEvent(event)
