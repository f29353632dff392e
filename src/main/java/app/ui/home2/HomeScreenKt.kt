/*
 * Builds the screen where the user picks an allegation type from a dialog and types a reason for
 * suspicion, then proceeds. HomeScreen gets HomeViewModel through Hilt and reads its uiState. It
 * collects one-shot effects once, passing navigation effects and errors to the caller's callbacks.
 * It then chooses the body from state.dataState. The lower composables keep only the dialog's open
 * flag locally. Every user action becomes a ReportEvent that reaches viewModel.setEvent through
 * the onEvent lambda.
 */
package app.ui.home2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import com.prinonia.businessapp.reporting.ui.str.home.DataState
import app.error2.ApiException
import app.ui.theme.ColorPalette
import app.ui.theme.bodyText
import app.ui.theme.labelText
import app.ui.theme.titleText
import app.ui.composables.InputField as AccentedTextField
import app.ui.composables.DefaultErrorView
import app.ui.composables.LoadingDialog
import app.common.RetainedAnnotation
import app.pin2.ProceedButton
import app.ui.home2.AllegationReporting.ReportEffect
import app.ui.home2.AllegationReporting.ReportEvent
import app.jalnenor.model.AllegationType
import app.reporting.R
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

@Composable
fun HomeScreen(
    onError: (ApiException) -> Unit,
    onNavigationRequested: (ReportEffect.Navigation) -> Unit
) {
    // hiltViewModel returns the instance scoped to the current owner, so recomposition reuses the
    // same view model instead of creating a new one.
    val viewModel: HomeViewModel = hiltViewModel()
    // Every field used below comes from this single state value, so the body, the loading dialog
    // and the Next button all reflect the same snapshot.
    val state = viewModel.uiState.value

    // The key is a constant, so the block starts once when HomeScreen enters composition and is
    // cancelled when it leaves. Recomposition does not restart it, so effects are never collected
    // twice at once.
    LaunchedEffect("launch-listen-to-effects") {
        // collect() suspends for the life of the effect coroutine, and onEach does the actual
        // dispatch to the two callbacks.
        viewModel.effects.onEach { effect ->
            when (effect) {
                is ReportEffect.Navigation -> {
                    onNavigationRequested(effect)
                }

                is ReportEffect.GenericError -> {
                    onError(effect.exception)
                }
            }
        }.collect()
    }

    val scaffoldState = rememberScaffoldState()
    Scaffold(
        scaffoldState = scaffoldState,
        topBar = {
            TopAppBar {
                // The back arrow dispatches ReportEvent.Submit to the view model rather than
                // popping navigation itself.
                IconButton(onClick = { viewModel.setEvent(ReportEvent.Submit) }) {
                    Icon(Icons.Default.ArrowBack, contentDescription = null)
                }
            }
        },
        backgroundColor = ColorPalette.screenBackground,
    ) { paddingValues ->
        when (state.dataState) {
            // Nothing is drawn in the body while INITIAL, but the loading dialog below can still
            // appear.
            DataState.INITIAL -> Unit

            DataState.SUCCESS -> {
                // Passing the setEvent method reference keeps HomeScreenContent free of any view
                // model dependency, which lets the preview call it with plain values.
                HomeScreenContent(
                    Modifier.padding(paddingValues).fillMaxSize(),
                    state.selectedAllegation,
                    state.allegations,
                    state.reason,
                    state.enableNext,
                    viewModel::setEvent
                )
            }

            DataState.FAILED -> {
                // The retry action of the error view sends ReportEvent.Dismiss.
                DefaultErrorView(
                    modifier = Modifier.fillMaxSize(),
                    onRetry = {
                        viewModel.setEvent(ReportEvent.Dismiss)
                    }
                )
            }

            else -> Unit
        }
        // This is placed after the when, so the dialog overlays whichever data state is shown,
        // including INITIAL.
        if (state.isLoading) {
            LoadingDialog()
        }
    }
}

@Composable
private fun HomeScreenContent(
    modifier: Modifier,
    selectedAllegation: AllegationType?,
    allegations: List<AllegationType>,
    reason: String,
    proceedEnabled: Boolean,
    onEvent: (ReportEvent) -> Unit
) {
    // Only this flag controls the picker dialog. It is kept with remember, so it survives
    // recomposition but not a configuration change.
    var showActivity by remember { mutableStateOf(false) }
    Column(
        modifier = modifier
    ) {
        // weight(1f) gives the scrolling part all the height left after ProceedButton, which keeps
        // the button pinned at the bottom.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            val horizontalPadding = Modifier.padding(horizontal = 16.dp)
            Text(
                text = stringResource(R.string.select_type),
                modifier = horizontalPadding.padding(top = 16.dp, bottom = 16.dp),
                style = MaterialTheme.typography.titleText
            )
            Divider(
                modifier = Modifier.testTag("tag_divider"),
                color = ColorPalette.divider,
                thickness = 4.dp
            )
            Text(
                text = stringResource(R.string.allegation_type_label),
                modifier = horizontalPadding.padding(top = 16.dp),
                style = MaterialTheme.typography.labelText
            )
            // Modifier order matters here. The 16dp and 10dp paddings sit outside the grey
            // background as margins, and the minimum height of 43dp includes the box. The
            // clickable follows the background, so its ripple fills the grey box. The last 10dp
            // padding lies inside it, around the text and icon.
            Row(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .testTag("tag_activity_selection_row")
                    .padding(vertical = 10.dp)
                    .heightIn(min = 43.dp)
                    .background(ColorPalette.divider, RoundedCornerShape(2.dp))
                    .clickable { showActivity = !showActivity }
                    .padding(10.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Shows the chosen type's displayName, or the "select option" string while
                // selectedAllegation is null.
                Text(
                    text = selectedAllegation?.displayName
                        ?: stringResource(R.string.select_option),
                    style = MaterialTheme.typography.bodyText
                )
                Icon(
                    painter = painterResource(R.drawable.ic_drop_down),
                    contentDescription = "drop down icon",
                    tint = ColorPalette.iconTint
                )
            }
            // The reason field stays hidden until a type has been chosen, and it animates in and
            // out as selectedAllegation changes.
            AnimatedVisibility(visible = selectedAllegation != null) {
                ReasonOfSuspicionSection(
                    modifier = horizontalPadding,
                    reason = reason,
                    onEvent = onEvent
                )
            }
            // Both callbacks flip showActivity. Since the dialog exists only while the flag is
            // true, each flip closes it.
            if (showActivity) {
                ShowAllegationTypeDialog(
                    allegations = allegations,
                    onDismiss = {
                        showActivity = !showActivity
                    },
                    onSelect = {
                        showActivity = !showActivity
                        onEvent(ReportEvent.SelectType(it))
                    }
                )
            }
        }
        // This sits outside the scrolling column, so it stays visible however long the content is.
        // Clicking it sends ReportEvent.Retry, and its enabled state follows state.enableNext.
        ProceedButton(
            modifier = Modifier.testTag("tag_proceed_button"),
            text = stringResource(R.string.proceed),
            enabled = proceedEnabled,
        ) {
            onEvent(ReportEvent.Retry)
        }
    }
}

@Composable
private fun ReasonOfSuspicionSection(
    modifier: Modifier = Modifier,
    reason: String,
    onEvent: (ReportEvent) -> Unit
) {
    // The modifier parameter is applied to the text field below, not to this Column.
    Column(modifier = Modifier.wrapContentHeight()) {
        // Input is capped at 800 characters and 5 visible lines. Each change is trimmed at the start
        // before it is sent, so the event never carries leading whitespace.
        AccentedTextField(
            modifier.padding(vertical = 10.dp),
            reason,
            label = stringResource(R.string.reason_label),
            placeholder = stringResource(R.string.reason_hint),
            singleLine = false,
            showCounter = true,
            maxLength = 800,
            maxLines = 5,
            onValueChange = {
                onEvent(ReportEvent.InputReason(it.trimStart()))
            }
        )
        // A 2dp divider under the reason field, thinner than the 4dp divider under the title.
        Divider(
            modifier = Modifier.testTag("tag_divider"),
            color = ColorPalette.divider,
            thickness = 2.dp
        )
    }
}

@Composable
private fun ShowAllegationTypeDialog(
    allegations: List<AllegationType>,
    onDismiss: () -> Unit = {},
    onSelect: (AllegationType) -> Unit = {}
) {
    // With usePlatformDefaultWidth false, the content can span the full screen width. A back press
    // or a tap outside calls onDismiss.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
            usePlatformDefaultWidth = false
        )
    ) {
        // The interaction source is remembered so the same instance is reused across
        // recompositions of the dialog content.
        val interactionSource = remember { MutableInteractionSource() }
        // Tapping the area around the list dismisses the dialog without a ripple
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable(interactionSource = interactionSource, indication = null) { onDismiss() }
                .background(Color.Transparent),
            contentAlignment = Alignment.Center
        ) {
            // The 96dp vertical padding keeps the white list box clear of the screen edges. Taps
            // here that no item handles reach the outer clickable and dismiss the dialog.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = 16.dp, vertical = 96.dp)
                    .background(Color.White, RoundedCornerShape(2.dp))
            ) {
                LazyColumn(
                    modifier = Modifier
                        .testTag("tag_allegation_type")
                        .fillMaxWidth()
                ) {
                    // One full-width text row per allegation. With an empty list the white box
                    // stays empty, but the dialog can still be dismissed.
                    items(allegations) { item ->
                        Text(
                            text = item.displayName,
                            modifier = Modifier.fillMaxWidth()
                                .clickable {
                                    // onSelect is the content's lambda, which closes the dialog
                                    // and then sends ReportEvent.SelectType with this item.
                                    onSelect(item)
                                }
                        )
                    }
                }
            }
        }
    }
}

/**
 * The preview passes a selected type so that the reason section is visible. The list is empty and
 * proceed is disabled, so no dialog or enabled button is needed.
 */
@RetainedAnnotation
@ExperimentalAnimationApi
@Preview(name = "Home Screen", showBackground = true)
@ExperimentalComposeUiApi
@Composable
private fun HomeScreenContentPreview() {
    HomeScreenContent(
        modifier = Modifier.fillMaxSize(),
        selectedAllegation = AllegationType("DRUG", "Drug"),
        allegations = emptyList(),
        reason = "Provide relevant information",
        proceedEnabled = false,
        onEvent = {}
    )
}

@RetainedAnnotation
@ExperimentalAnimationApi
@Preview(name = "Error View", showBackground = true)
@ExperimentalComposeUiApi
@Composable
private fun ErrorViewPreview() {
    // Previews the error view alone, with a retry action that does nothing.
    DefaultErrorView(
        modifier = Modifier.fillMaxSize(),
        onRetry = {}
    )
}
