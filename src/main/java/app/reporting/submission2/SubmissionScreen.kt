/*
 * Builds a Compose form that collects a transaction type, an amount, an account holder's name and
 * details, a date of birth, an image, a photo ID type and number, and a free-text reason, then
 * lets the user proceed. SubmissionScreen gets its view model through Hilt and hands the current
 * ui state down to the stateless SubmissionContent. Every edit goes back up as a
 * SubmissionContract.Input through setEvent. Navigation and error outcomes come back through the
 * view model's effects flow. One BringIntoViewRequester and one global-layout listener are shared
 * by the photo ID and reason fields: focusing either field registers the listener, and each later
 * layout pass asks the requester to scroll into view.
 */
@file:OptIn(ExperimentalFoundationApi::class)

package app.reporting.submission2

import android.net.Uri
import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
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
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusTarget
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import app.annotations.PreviewOnly
import app.pin2.ProceedButton
import app.ui.composables.ImagePicker
import app.ui.composables.LoadingDialog
import app.ui.composables.RadioGroup
import app.ui.composables.RadioInfo
import app.ui.composables.InputField as TextInputField
import app.reporting.submission2.VerificationContract as SubmissionContract
import datepicker.DatePicker
import app.error2.ApiException
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.jalnenor.model.JalneNor
import app.jalnenor.model.AllegationType
import app.jalnenor.model.PhotoIdType
import app.jalnenor.model.TransactionType
import reporting.R
import app.ui.theme.ColorPalette
import app.ui.theme.labelStyle
import theme.selectionStyle
import app.ui.theme.titleStyle

/**
 * Draws a tappable row that shows the chosen photo ID type, or a prompt when none is chosen, then
 * the photo ID number field, a divider, and the type picker dialog while it is open; the chosen
 * type and number come from the caller, and only the dialog's open flag lives here.
 */
@Composable
private fun PhotoIdTypeSection(modifier: Modifier = Modifier, photoIdTypes: List<PhotoIdType>,
                               selected: PhotoIdType?,
                               photoId: String?,
                               view: View,
                               listener: ViewTreeObserver.OnGlobalLayoutListener,
                               bringIntoViewRequester: BringIntoViewRequester,
                               onEvent: (SubmissionContract.Input) -> Unit) {
    // The open flag is local remembered state, changed only by the row tap and the two dialog
    // callbacks below, so the caller never learns whether the picker is showing.
    var isDialogShown by remember { mutableStateOf(false) }
    Row (modifier = Modifier
        .padding(horizontal = 16.dp)
        .fillMaxWidth()
        .testTag("tag_activity_selection_row")
        .padding(vertical = 10.dp)
        .heightIn(min = 43.dp)
        .background(ColorPalette.accent, RoundedCornerShape(2.dp))
        .clickable {
            // This flips rather than sets the flag. While the dialog is up it covers the row, so
            // in practice a tap here opens it.
            isDialogShown = !isDialogShown
        }
        .padding(10.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null selection falls back to the photo_id_type prompt text, so the row is never blank.
        Text(text= selected?.displayName?: stringResource(R.string.photo_id_type),
            style = MaterialTheme.typography.selectionStyle)
        Icon(
            painter = painterResource(R.drawable.ic_arrow_down),
            contentDescription = stringResource(R.string.photo_id_type_hint),
            tint = ColorPalette.iconTint
        )
    }
    // The number field exists only once a type is chosen, so a user cannot type an ID before
    // picking its kind.
    selected?.let {
        // Input is trimmed at both ends before it is sent, so " 123 " reaches the view model as
        // "123". Spaces inside the text are kept.
        TextInputField(
            modifier = modifier
                .bringIntoViewRequester(bringIntoViewRequester)
                .padding(bottom = 10.dp),
            value = photoId ?: "",
            label = stringResource(R.string.photo_id),
            placeholder = stringResource(R.string.photo_id_hint),
            singleLine = true,
            keyboardType = KeyboardType.Number,
            onValueChange = {
                onEvent(SubmissionContract.Input.InputPhotoId(it.trim()))
            },
            onFocusChanged = {
                if (it.isFocused) {
                    // While this field has focus, each global layout pass, such as the keyboard
                    // opening, runs the listener, which brings the requester's target into view.
                    view.viewTreeObserver.addOnGlobalLayoutListener(listener)
                } else {
                    // Losing focus unregisters the listener, so later layout changes no longer
                    // scroll the form.
                    view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
                }
            }
        )
    }

    // This divider is drawn after the number field whether or not the field is present, so it
    // still closes off the section when no type is chosen.
    Divider(
        modifier = Modifier.testTag("tag_divider").padding(bottom = 16.dp),
        color = ColorPalette.accent,
        thickness = 2.dp
    )

    // The dialog is in composition only while the flag is true, so closing it disposes it
    // completely.
    if (isDialogShown) {
        // Dismissing and selecting both flip the flag back to false. On selection the dialog
        // closes first, and then the chosen type is sent as SelectPhotoIdType.
        ShowPhotoTypeIdDialog(photoIdTypes, onDismiss = {
            isDialogShown = !isDialogShown
        }, onSelect = {
            isDialogShown = !isDialogShown
            onEvent(SubmissionContract.Input.SelectPhotoIdType(it))
        })
    }

}

/**
 * Shows the photo ID types as a tappable list in a full-screen dialog. Turning off
 * usePlatformDefaultWidth lets the transparent outer column fill the screen, so taps outside the
 * card reach its click handler and dismiss the dialog; back press and outside taps also dismiss
 * through DialogProperties.
 */
@Composable
private fun ShowPhotoTypeIdDialog(
    photoIdTypes: List<PhotoIdType>,
    onDismiss: () -> Unit = {},
    onSelect: (PhotoIdType) -> Unit = {}) {

    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
            usePlatformDefaultWidth = false
        )
    ) {
        // Tapping the area around the list dismisses the dialog
        Column(
            modifier = Modifier
                .fillMaxSize()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { onDismiss() }
                .background(Color.Transparent),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The 16dp side and 96dp top and bottom padding comes before the background. The white
            // card is therefore inset from the screen edges, and the padded area belongs to the
            // dismissing column.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = 16.dp, vertical = 96.dp)
                    .background(Color.White, RoundedCornerShape(2.dp))
            ) {
                LazyColumn(modifier = Modifier.testTag("tag_allegation_type").fillMaxWidth()) {
                    // Each row sends its own PhotoIdType to onSelect. An empty list gives an empty
                    // white card that can only be dismissed.
                    items(photoIdTypes) { item ->
                        Text(
                            text = item.displayName,
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { onSelect(item) }
                                .padding(16.dp)
                        )
                    }
                }
            }
        }
    }

}

/**
 * Lays out the whole form from its parameters alone and reports every change through onEvent. It
 * never writes state itself, so what each field shows only changes once the caller passes in a new
 * jalneNor.
 */
@Composable
private fun SubmissionContent(
    transactionTypes: List<TransactionType>,
    photoIdTypes: List<PhotoIdType>,
    jalneNor: JalneNor,
    imageUri: Uri?,
    enableNext: Boolean,
    view: View,
    listener: ViewTreeObserver.OnGlobalLayoutListener,
    bringIntoViewRequester: BringIntoViewRequester,
    onEvent: (SubmissionContract.Input) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        // The focus manager is taken once here and used both when a transaction type is picked and
        // when Proceed is tapped. This drops focus from any text field, along with its keyboard,
        // before the event is sent.
        val focusManager = LocalFocusManager.current
        // weight(1f) gives the scrolling form all the height left over after the Proceed button.
        // The button stays pinned at the bottom while the fields scroll above it.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            // This shared 16dp side padding starts most field modifier chains. Each use appends
            // its own vertical padding without changing this value.
            val modifier = Modifier.padding(horizontal = 16.dp)
            Text(
                text= stringResource(R.string.activity_type),
                modifier = modifier.padding(top = 16.dp, bottom = 16.dp),
                style = MaterialTheme.typography.titleStyle
            )
            Divider(
                modifier = Modifier.testTag("tag_divider").padding(bottom = 22.dp),
                color = ColorPalette.accent,
                thickness = 4.dp
            )

            Text(text= stringResource(R.string.transaction_type), modifier = modifier,
                style = MaterialTheme.typography.labelStyle)
            val selectedTransactionType = jalneNor.transactionType
            // The transaction types are mapped to RadioInfo by id and displayName. On a pick, a
            // new TransactionType is rebuilt from the chosen RadioInfo's id and text, so the view
            // model gets a type equal in fields to the one listed.
            RadioGroup(
                options = transactionTypes.map {
                    RadioInfo(
                        id = it.id,
                        text = it.displayName)
                },
                selected = selectedTransactionType?.let { RadioInfo(id = it.id, text = it.displayName) },
                onSelect = {
                    focusManager.clearFocus(true)
                    onEvent(SubmissionContract.Input.SelectTransactionType(TransactionType(it.id, it.text)))
                }
            )

            // The current amount is shown through toString, and an empty string is shown when it
            // is null. The regex accepts digits, at most one dot, then more digits: "12", "12."
            // and "12.5" match, while ".5" and "1.2" followed by ".3" do not.
            TextInputField(
                modifier = modifier.padding(bottom = 10.dp),
                value = jalneNor.amount?.toString() ?: "",
                label = stringResource(R.string.amount),
                placeholder = stringResource(R.string.amount_hint),
                singleLine = true,
                maxLength = 7,
                keyboardType = KeyboardType.Number,
                regex = Regex("^\\d+[.]?\\d*$"),
                onValueChange = {
                    onEvent(SubmissionContract.Input.InputAmount(it))
                }
            )
            Divider(
                modifier = Modifier.testTag("tag_divider").padding(bottom = 16.dp),
                color = ColorPalette.accent,
                thickness = 2.dp
            )

            TextInputField(
                modifier = modifier.padding(bottom = 10.dp),
                value = jalneNor.accountHolderName ?: "",
                label = stringResource(R.string.account_holder_name),
                placeholder = stringResource(R.string.account_holder_name_hint),
                singleLine = true,
                maxLength = 100,
                onValueChange = {
                    onEvent(SubmissionContract.Input.InputAccountHolderName(it))
                }
            )
            Divider(
                modifier = Modifier.testTag("tag_divider").padding(bottom = 16.dp),
                color = ColorPalette.accent,
                thickness = 2.dp
            )

            // This field is labelled with the details strings but reads and writes
            // accountHolderAddress, and it is limited to 250 characters on one line.
            TextInputField(
                modifier = modifier.padding(bottom = 10.dp),
                value = jalneNor.accountHolderAddress ?: "",
                label = stringResource(R.string.details),
                placeholder = stringResource(R.string.details_hint),
                singleLine = true,
                maxLength = 250,
                onValueChange = {
                    onEvent(SubmissionContract.Input.InputAccountHolderAddress(it))
                }
            )
            Divider(
                modifier = Modifier.testTag("tag_divider"),
                color = ColorPalette.accent,
                thickness = 2.dp
            )

            // The picker shows the stored dateOfBirth and sends each chosen date straight through
            // as SelectDob.
            DatePicker(
                label = stringResource(R.string.date_of_birth),
                date = jalneNor.dateOfBirth,
                placeholder = stringResource(R.string.date_of_birth_hint),
                onDateSelected = {
                    onEvent(SubmissionContract.Input.SelectDob(it))
                }
            )
            Divider(
                modifier = Modifier.testTag("tag_divider").padding(bottom = 10.dp),
                color = ColorPalette.accent,
                thickness = 2.dp
            )

            Text(text= stringResource(R.string.photo_id_type_label),
                modifier = modifier.padding(bottom = 16.dp),
                style = MaterialTheme.typography.labelStyle)
            // The picker previews imageUri, which the state holds apart from jalneNor, and reports
            // a new pick as SelectAccountHolderImage.
            ImagePicker(
                modifier = modifier.padding(bottom = 16.dp),
                uri = imageUri,
                placeholder = R.drawable.ic_upload,
                placeholderText = stringResource(R.string.upload_image),
                onImageSelection = {
                    onEvent(SubmissionContract.Input.SelectAccountHolderImage(it))
                }
            )
            Text(text = stringResource(R.string.photo_id_details), modifier = modifier,
                style = MaterialTheme.typography.labelStyle)
            // The same view, listener and requester are passed down, so the photo ID number field
            // and the reason field below share one scroll-into-view mechanism.
            PhotoIdTypeSection(
                modifier,
                photoIdTypes = photoIdTypes,
                selected = jalneNor.photoIdType,
                photoId = jalneNor.photoId,
                view = view,
                listener = listener,
                bringIntoViewRequester = bringIntoViewRequester,
                onEvent = onEvent
            )
            // The reason field allows up to 800 characters over at most five visible lines with a
            // counter. trimStart drops only leading whitespace, so typing spaces into an empty
            // field sends an empty string, while spaces at the end are kept.
            TextInputField(
                modifier = modifier
                    .bringIntoViewRequester(bringIntoViewRequester)
                    .padding(bottom = 16.dp)
                    .focusTarget(),
                value = jalneNor.reason,
                label = stringResource(R.string.reason),
                placeholder = stringResource(R.string.reason_hint),
                singleLine = false,
                showCounter = true,
                maxLength = 800,
                maxLines = 5,
                onValueChange = {
                    onEvent(SubmissionContract.Input.InputReason(it.trimStart()))
                },
                onFocusChanged = {
                    if (!it.isFocused) {
                        view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
                    } else {
                        view.viewTreeObserver.addOnGlobalLayoutListener(listener)
                    }
                }
            )
            Divider(
                modifier = Modifier.testTag("tag_divider").padding(bottom = 10.dp),
                color = ColorPalette.accent,
                thickness = 2.dp
            )
            // Adds a bottom gap so the last divider does not sit flush against the Proceed button.
            Spacer(modifier = Modifier.padding(bottom = 16.dp))
        }

        // enableNext comes from state, so whether the form can be submitted is decided outside
        // this composable. A tap clears focus first and then sends Next.
        ProceedButton(
            modifier = Modifier.testTag("tag_proceed_button"),
            text = stringResource(id = R.string.proceed),
            enabled = enableNext,
            onClick = {
                focusManager.clearFocus(true)
                onEvent(SubmissionContract.Input.Next)
            }
        )
    }

}


/**
 * The stateful entry point: it gets the view model, wires the shared scrolling listener, and
 * forwards outcomes to the caller's navigation and error callbacks. The form itself is drawn
 * inside a Scaffold with a back arrow.
 */
@Composable
fun SubmissionScreen(
    onError: (ApiException) -> Unit,
    onNavigationRequested: (SubmissionContract.Outcome.Navigation) -> Unit,
) {
    val viewModel: SubmissionViewModel = hiltViewModel()
    val state = viewModel.uiState.value
    val scope = rememberCoroutineScope()
    // remember keeps one requester across recompositions, so the fields and the listener keep
    // pointing at the same one.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val view = LocalView.current
    // Keeps the focused field visible when the keyboard changes the layout
    val listener = ViewTreeObserver.OnGlobalLayoutListener {
        // The listener runs on layout passes, which are not suspending, so it launches
        // bringIntoView in the composition's coroutine scope. That work is cancelled when the
        // screen leaves composition.
        scope.launch { bringIntoViewRequester.bringIntoView() }
    }
    val errorMessage = stringResource(R.string.generic_error)
    // On disposal, or when the view changes, the listener is removed from the view tree observer,
    // so it does not keep firing after the screen is gone.
    DisposableEffect(view) {
        onDispose {
            view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
    }
    // The constant key starts effect collection once per entry into composition. The collection is
    // cancelled when the screen leaves composition.
    LaunchedEffect(key1 = "launch-listen-to-effects") {
        // Only Navigation and GenericError outcomes are acted on, by passing them to
        // onNavigationRequested and onError. Any other outcome is ignored here.
        viewModel.effects.onEach { outcome ->
            when (outcome) {
                is SubmissionContract.Outcome.Navigation -> onNavigationRequested(outcome)
                is SubmissionContract.Outcome.GenericError -> onError(outcome.exception)
                else -> Unit
            }
        }.collect()
    }

    val scaffoldState = rememberScaffoldState()
    Scaffold(
        scaffoldState = scaffoldState,
        topBar = {
            TopAppBar {
                // The back arrow does not navigate by itself. It sends Back to the view model, and
                // any navigation comes back as an effect.
                IconButton(onClick = { viewModel.setEvent(SubmissionContract.Input.Back) }) {
                    Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                }
            }
        },
        backgroundColor = ColorPalette.background
    ) {
        SubmissionContent(
            transactionTypes = state.transactionTypes,
            photoIdTypes = state.photoIdTypes,
            jalneNor = state.jalneNor,
            imageUri = state.imageUri,
            enableNext = state.enableNext,
            view = view,
            listener = listener,
            bringIntoViewRequester = bringIntoViewRequester,
            onEvent = { viewModel.setEvent(it) }
        )
        // The loading dialog is drawn on top of the form whenever the state reports loading.
        if (state.isLoading) LoadingDialog()
    }
}

/**
 * Renders the form alone, with empty option lists, a sample JalneNor, no image, and no-op
 * callbacks, so no view model or Hilt setup is needed.
 */
@PreviewOnly
@Preview(showBackground = true)
@Composable
private fun SubmissionScreenPreview() {
    // The local no-op function is only the body of the preview's layout listener.
    fun noOp() {

    }
    SubmissionContent(
        transactionTypes = listOf(),
        photoIdTypes = listOf(),
        jalneNor = JalneNor(allegationType = AllegationType("DRUG", "Drug"), accountNumber = "account Number", reason = "Reason of suspicion"),
        imageUri = null,
        enableNext = true,
        view = LocalView.current,
        listener = ViewTreeObserver.OnGlobalLayoutListener {
            noOp()
        },
        bringIntoViewRequester = BringIntoViewRequester(),
        onEvent = {

        }
    )
}
