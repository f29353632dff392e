/*
 * Builds the Compose screen where a user attaches document photos and one customer photo, then
 * proceeds. The screen reads its state from a Hilt view model, and every user action becomes an
 * Event passed to viewModel.setEvent. One-shot effects from the view model are collected and
 * handed to the caller's navigation or error callbacks. While the screen is shown the drawer
 * gesture is turned off, and it is turned back on when the screen leaves composition.
 */
package ui.customerdocuments

import android.annotation.SuppressLint
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.pin2.ProceedButton
import com.prinonia.businessapp.customerservice.domain.entities.Photo
import ui.customerdocuments.DocumentUploadContract.Event
import ui.customerdocuments.DocumentUploadContract as UploadCustomerDocumentsContract
import app.ui.composables.AnnotatedText
import app.ui.composables.LoadingDialog
import app.dialog2.showMessageDialog
import app.error2.ApiException
import app.shared.util.multipleEventsCutter
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import app.model.UploadState
import app.pages.UploadCustomerDocumentsPage
import app.ui.theme.ColorPalette
import androidx.compose.ui.res.stringResource
import app.R

/**
 * Hosts the whole screen. It decides which parts to draw from flags in the view model's state and
 * sends no events of its own beyond back, top-bar clicks and dialog answers.
 */
@Suppress("LongMethod")
@Composable
fun UploadCustomerDocumentsScreen(
    onError: (ApiException) -> Unit,
    onDrawerGestureChange: (isScrollInProgress: Boolean) -> Unit,
    onNavigationRequested: (UploadCustomerDocumentsContract.Effect.Navigation) -> Unit,
) {
    // hiltViewModel gets the instance from the nearest ViewModelStoreOwner, so the same view model
    // and its state outlive recompositions of this function.
    val viewModel = hiltViewModel<UploadCustomerDocumentsViewModel>()
    val state = viewModel.uiState.value

    // The key is a constant string, so collection starts once when the screen enters composition
    // and runs until it leaves. A change in the callbacks does not restart it, and the callbacks
    // from the first launch stay in use.
    LaunchedEffect("launch-listen-to-effects") {
        // Each navigation effect is passed on unchanged, while GenericError is unwrapped so that
        // only its exception reaches onError.
        viewModel.effects.onEach {
            when (it) {
                is UploadCustomerDocumentsContract.Effect.Navigation.ToHomeScreen -> onNavigationRequested.invoke(it)
                is UploadCustomerDocumentsContract.Effect.Navigation.ToDashboardScreen -> onNavigationRequested.invoke(it)
                is UploadCustomerDocumentsContract.Effect.GenericError -> onError.invoke(it.exception)
                is UploadCustomerDocumentsContract.Effect.Navigation.ToFailScreen -> onNavigationRequested.invoke(it)
                is UploadCustomerDocumentsContract.Effect.Navigation.ToSuccessScreen -> onNavigationRequested.invoke(it)
            }
        }.collect()
    }

    // With the Unit key this runs once on entry, and the matching onDispose runs once when the
    // screen leaves composition, so the two calls always come in pairs.
    DisposableEffect(Unit) {
        onDrawerGestureChange(false)
        // Enable drawer gesture when exiting the screen
        onDispose {
            onDrawerGestureChange(true)
        }
    }

    // System back is intercepted here and does not pop navigation by itself. It sends
    // OnScreenLoaded instead, and whatever follows is decided by the view model.
    BackHandler {
        viewModel.setEvent(Event.OnScreenLoaded)
    }

    Scaffold(
        scaffoldState = rememberScaffoldState(),
        topBar = {
            TopAppBar(modifier = Modifier.statusBarsPadding()) {
                // A click on the top bar is sent to the view model as OnRetry.
                BaseTopBar(
                    title = stringResource(R.string.cs_upload_documents_title),
                    onClick = {
                        viewModel.setEvent(Event.OnRetry)
                    },
                )
            }
        },
        backgroundColor = ColorPalette.white,
        content = {
            if (state.isPageSettingsLoaded) {
                // Nothing is drawn until the page settings are loaded. Modifier.padding(it)
                // applies the Scaffold's inner padding so the body starts below the top bar.
                ContentBody(
                    modifier = Modifier.padding(it),
                    state = state,
                    onEvent = { viewModel.setEvent(it) },
                )
            }
            if (state.showConfirmationDialog) {
                // All three texts come from confirmationDialogPage. Confirm and decline become
                // OnConfirm and OnCancel, and the view model clears showConfirmationDialog.
                showMessageDialog(
                    message = state.confirmationDialogPage.getMessageText(),
                    confirmText = state.confirmationDialogPage.getPositiveLabelText(),
                    dismissText = state.confirmationDialogPage.getNegativeLabelText(),
                    onConfirm = { viewModel.setEvent(Event.OnConfirm) },
                    onDecline = { viewModel.setEvent(Event.OnCancel) },
                )
            }

            if (state.isLoading) {
                // isLoading is checked on its own, so the loading dialog can appear together with
                // the body and the confirmation dialog.
                LoadingDialog()
            }
        },
    )
}

/**
 * Lays out a scrolling area made of the documents header, the document row and the customer photo
 * slot, with the proceed button under it.
 */
@Composable
private fun ContentBody(
    modifier: Modifier,
    state: UploadCustomerDocumentsContract.State,
    onEvent: (Event) -> Unit,
) {
    val uploadDocumentsPage = state.uploadCustomerDocumentsPage

    Column(modifier = modifier.fillMaxWidth().testTag("tag_upload_customer_documents_screen")) {
        // weight(1f) lets this column take all the height the button does not need, so only this
        // part scrolls and the button stays at the bottom.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
        ) {
            val mContext = LocalConfiguration.current
            // Each slot is one third of the screen width and one quarter of its height, for
            // example 360×640 dp gives 120×160 dp. remember has no key, so these values are not
            // recalculated while this composable stays in composition.
            val w = remember { mContext.screenWidthDp.dp / 3f }
            val h = remember { mContext.screenHeightDp.dp / 4f }
            // Every "%s" in the header is replaced by maxDocumentCount, so a header "Up to %s
            // files" with a count of 3 reads "Up to 3 files".
            AnnotatedText(
                modifier = Modifier
                    .padding(bottom = 16.dp)
                    .testTag("tag_upload_documents_title"),
                text = uploadDocumentsPage.documentsPhotoHeader.replace(
                    "%s",
                    uploadDocumentsPage.maxDocumentCount.toString(),
                ),
            )

            CustomerDocumentsSection(h, w, state.documentPhotoMap, uploadDocumentsPage, onEvent)
            AnnotatedText(
                modifier = Modifier
                    .padding(bottom = 16.dp)
                    .testTag("tag_upload_customer_photo_title"),
                text = uploadDocumentsPage.customerPhotoHeader,
            )

            // The customer photo slot sends its own events. Removing it sends OnClose without a
            // key, and a retry passes only the file and drops the second argument.
            TapToAttach(
                index = state.customerPhoto.key,
                file = state.customerPhoto.file,
                title = uploadDocumentsPage.tapToAttachText,
                retryTitle = uploadDocumentsPage.tapToAttachRetryText,
                deleteLabel = uploadDocumentsPage.tapToAttachDeleteText,
                message = uploadDocumentsPage.tapToAttachRetryMsgText,
                width = w,
                height = h,
                selectionState = state.customerPhoto.selectionState,
                uploadState = state.customerPhoto.uploadState,
                onImageCaptured = {
                    onEvent(Event.UploadCustomerPhoto(it))
                },
                onRemove = {
                    onEvent(Event.OnClose)
                },
                onRetry = { file, _ ->
                    onEvent(Event.RetryCustomerPhoto(file))
                },
            )
        }

        // The click passes through mEventCutter.cutEvent before OnBack is sent. The button is
        // enabled only while state.canProceed is true.
        multipleEventsCutter { mEventCutter ->
            ProceedButton(
                text = uploadDocumentsPage.proceedBtnText,
                onClick = {
                    mEventCutter.cutEvent {
                        onEvent(Event.OnBack)
                    }
                },
                enabled = state.canProceed,
            )
        }
    }
}

/**
 * Draws one TapToAttach per map entry in a horizontal row, with 10 dp between slots.
 */
@Composable
private fun CustomerDocumentsSection(
    h: Dp,
    w: Dp,
    documentPhotoMap: Map<Int, Photo>,
    uploadCustomerDocumentsPage: UploadCustomerDocumentsPage,
    onEvent: (Event) -> Unit,
) {
    LazyRow(
        modifier = Modifier.fillMaxWidth(1f).padding(bottom = 39.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // Items appear in the map's iteration order, and the map keys are not used. Each slot
        // identifies itself through doc.key.
        val list = documentPhotoMap.toList()
        // The remove and retry callbacks send the key that TapToAttach reports, while a capture
        // uses doc.key from this entry.
        items(list) { (_, doc) ->
            TapToAttach(
                index = doc.key,
                file = doc.file,
                title = uploadCustomerDocumentsPage.tapToAttachText,
                retryTitle = uploadCustomerDocumentsPage.tapToAttachRetryText,
                deleteLabel = uploadCustomerDocumentsPage.tapToAttachDeleteText,
                message = uploadCustomerDocumentsPage.tapToAttachRetryMsgText,
                width = w,
                height = h,
                selectionState = doc.selectionState,
                uploadState = doc.uploadState,
                onImageCaptured = {
                    onEvent(Event.UploadDocumentPhoto(key = doc.key, file = it))
                },
                onRemove = {
                    onEvent(Event.RemoveDocumentPhoto(key = it))
                },
                onRetry = { file, id ->
                    onEvent(Event.RetryDocumentPhoto(key = id, file = file))
                },
            )
        }
    }
}

/**
 * Previews the body with a default State, so it shows whatever values that constructor produces.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
@Preview(name = "UploadCustomerDocumentsScreen", showBackground = true)
private fun ShowDefaultView() {
    ContentBody(
        modifier = Modifier,
        state = UploadCustomerDocumentsContract.State(),
        onEvent = {},
    )
}

@Preview(showBackground = true)
@Composable
private fun TapToAttachPreview() {
    // The page is built from positional arguments. The sixth to eighth fill the delete, retry and
    // retry-message texts read below, and the last one is the maximum count.
    val previewUiPage = UploadCustomerDocumentsPage(
        "",
        "",
        "",
        "",
        "",
        "Delete Photo",
        "Retry",
        "Attachment failed",
        0,
    )
    Box(modifier = Modifier.padding(10.dp)) {
        // Only labels and states are given here, so width and height take TapToAttach's defaults.
        TapToAttach(
            index = -1,
            file = null,
            title = "Tap to upload",
            retryTitle = previewUiPage.tapToAttachRetryText,
            deleteLabel = previewUiPage.tapToAttachDeleteText,
            message = previewUiPage.tapToAttachRetryMsgText,
            selectionState = Photo.SelectionState.ENABLE,
            uploadState = UploadState.Idle,
            onImageCaptured = {},
            onRemove = {},
            onRetry = { _, _ -> },
        )
    }
}
