/*
 * Renders one document-photo tile that lets the user take a picture with the camera and then shows
 * that picture's upload state. TapToAttach owns the capture flow. When selection is enabled, a tap
 * either launches the camera at once or, if the camera permission is missing, raises a flag that
 * composes PermissionHandler, whose grant path launches the camera the same way. The captured file
 * goes back through onImageCaptured. The caller then passes the file and an UploadState back in,
 * and those two inputs alone choose between the dashed placeholder, the image preview, the dimming
 * overlay, the retry panel and the delete bar with its progress. The previews at the end render
 * each part with fixed sample values.
 */
package ui.customerdocuments

import android.Manifest
import android.content.Context
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.R
import app.common.RetainedAnnotation
import app.util5.FileManager
import app.model.UploadState
import app.pages.UploadCustomerDocumentsPage
import app.permission.CameraPermissionRationale
import app.permission.CameraPermissionSettingsPrompt
import app.permission.PermissionHandler
import app.permission.hasAllPermissions
import app.ui.colors.DocumentColors
import app.ui.icons.ResourceIcon
import app.ui.theme.ColorPalette
import app.ui.theme.mediumTextStyle
import app.ui.theme.smallTextStyle
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.prinonia.businessapp.customerservice.domain.entities.Photo
import java.io.File

/**
 * The tile never changes uploadState or file itself. It only reports capture, removal and retry
 * through the three callbacks, and removal and retry carry index so the caller knows which tile
 * acted. width and height size the tile and every layer inside it.
 */
@Composable
fun TapToAttach(
    modifier: Modifier = Modifier,
    index: Int,
    file: File?,
    @DrawableRes iconRes: Int = R.drawable.ic_tap_to_attach,
    title: String = "",
    retryTitle: String = "",
    deleteLabel: String = "",
    message: String = "",
    width: Dp = 130.dp,
    height: Dp = 160.dp,
    selectionState: Photo.SelectionState,
    uploadState: UploadState,
    onImageCaptured: (File) -> Unit,
    onRemove: (Int) -> Unit,
    onRetry: (File, Int) -> Unit
) {
    val context = LocalContext.current
    // Authority passed to FileManager.getUriForFile, built from the package name; for example,
    // package com.example.app gives com.example.app.fileprovider.
    val authority = "${context.packageName}.fileprovider"
    // Holds the temp file the camera writes into. It is saveable so that the launcher callback can
    // still find it after the camera returns, even if the composition was recreated in between. It
    // takes the file argument only on first composition, and later changes to file do not update
    // it.
    val capturedImageFile = rememberSaveable { mutableStateOf(file) }
    val permissions = listOf(Manifest.permission.CAMERA)

    // TakePicture writes into the Uri handed to launch and reports only whether it saved, so the
    // file is read back from capturedImageFile. On cancel or failure, nothing is reported to the
    // caller.
    val cameraLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { isSaved ->
            if (isSaved) {
                capturedImageFile.value?.let { photo ->
                    onImageCaptured(photo)
                }
            }
        }

    // Set when a tap finds the camera permission missing. While it is true, the PermissionHandler
    // below stays composed, and both of its outcomes reset the flag so the request is not shown
    // again on the next recomposition.
    val shouldStartCamera =
        remember { mutableStateOf(false) }

    // The tile and the delete bar share this source, and both use indication = null, so neither
    // shows a press ripple.
    val interactionSource = remember { MutableInteractionSource() }

    // Any selection state other than ENABLE draws the fill, border, icon and label at 40% alpha so
    // the tile looks disabled, and taps on the tile are then ignored.
    val backgroundColor =
        if (selectionState == Photo.SelectionState.ENABLE) ColorPalette.surfaceVariant else ColorPalette.surfaceVariant.copy(
            alpha = 0.4f
        )
    val borderColor =
        if (selectionState == Photo.SelectionState.ENABLE) ColorPalette.border else ColorPalette.border.copy(
            alpha = 0.4f
        )
    // A 1-pixel outline with 10 px dashes and 15 px gaps, starting at phase 0.
    val stroke = Stroke(
        width = 1f,
        pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 15f), 0f)
    )

    Box(
        modifier = modifier
            .testTag("tag_tap_to_attach")
            .height(height)
            .width(width)
            .clickable(interactionSource = interactionSource, indication = null) {
                // A tap on a disabled tile does nothing at all, including the permission request.
                if (selectionState == Photo.SelectionState.ENABLE) {
                    if (hasAllPermissions(context, permissions)) {
                        val photoFile = FileManager.createTempImageFile(context)
                        photoFile?.let {
                            // The file is stored before the launch so that the result callback
                            // reads the same file the camera wrote to. If either the temp file or
                            // its Uri cannot be made, the tap quietly does nothing.
                            capturedImageFile.value = it
                            // The camera receives this content Uri, built with the package-name
                            // authority, rather than the File itself.
                            val photoUri =
                                FileManager.getUriForFile(
                                    context,
                                    authority,
                                    it
                                )
                            photoUri?.let { uri ->
                                cameraLauncher.launch(uri)
                            }
                        }

                    } else {
                        // The permission flow is not run from the click handler; it is composed
                        // below once this flag is set.
                        shouldStartCamera.value = true
                    }
                }

            }
    ) {
        // This uses the file argument, not capturedImageFile, so a picture appears only after the
        // caller feeds the captured file back in.
        if (file != null) {
            CapturedImagePreview(
                modifier = Modifier
                    .height(height)
                    .width(width)
                    .testTag("tag_captured_image_preview"),
                context = context,
                uri = Uri.fromFile(file)
            )
        }
        // Dims the preview while the upload is running
        if (uploadState is UploadState.Uploading) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(DocumentColors.overlay)
            )
        }
        // In the Idle state only the placeholder is added. It is drawn after the preview, so it
        // sits on top of any image.
        if (uploadState is UploadState.Idle) {
            DefaultTapToAttach(
                backgroundColor = backgroundColor,
                borderColor = borderColor,
                stroke = stroke,
                iconRes = iconRes,
                width = width,
                height = height,
                label = title,
                selectionState = selectionState
            )
        } else {
            // The Failed state adds a full-size dimmed panel with the message and a retry button.
            // The index that RetryButton passes is ignored in favour of this tile's own file and
            // index, and the retry is dropped when file is null.
            if (uploadState is UploadState.Failed) {
                RetryButton(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(DocumentColors.overlay)
                        .padding(top = 20.dp)
                        .align(Alignment.Center),
                    index = index,
                    title = retryTitle,
                    message = message,
                    onRetry = {
                        file?.let { photo ->
                            onRetry(photo, index)
                        }
                    }
                )
            }
            // Every non-Idle state gets the delete bar at the bottom, but only Uploading fills its
            // progress. For example, Uploading(progress = 30) shows a 30% bar, while Failed or any
            // other state shows an empty one.
            DeleteButton(
                modifier = Modifier.align(Alignment.BottomCenter),
                index = index,
                progress = if (uploadState is UploadState.Uploading) uploadState.progress else 0,
                label = deleteLabel,
                interactionSource = interactionSource,
                onDelete = { onRemove(index) }
            )
        }
    }
    // PermissionHandler chooses between the rationale dialog and the settings prompt. onGranted
    // repeats the tap path: it resets the flag, creates and stores the temp file, then launches
    // the camera with the file's Uri.
    if (shouldStartCamera.value) {
        PermissionHandler(
            permissions = permissions,
            permissionRationaleContent = { onConfirm, onDismiss ->
                CameraPermissionRationale(onConfirm = onConfirm, onDismiss = onDismiss)
            },
            permissionSettingsContent = { onOpenSettings, onDismiss ->
                CameraPermissionSettingsPrompt(onOpenSettings = onOpenSettings, onDismiss = onDismiss)
            },
            onGranted = {
                shouldStartCamera.value = false
                val photoFile = FileManager.createTempImageFile(context)
                photoFile?.let {
                    capturedImageFile.value = it
                    val photoUri =
                        FileManager.getUriForFile(
                            context,
                            authority,
                            it
                        )
                    photoUri?.let { uri ->
                        cameraLauncher.launch(uri)
                    }
                }
            },
            onDenied = { shouldStartCamera.value = false }
        )
    }
}

/**
 * The placeholder face of an Idle tile. A Canvas paints the fill and the dashed rounded border,
 * and a Column of the same size, stacked over it by the caller's Box, centres the icon and label.
 */
@Composable
private fun DefaultTapToAttach(
    backgroundColor: Color,
    borderColor: Color,
    stroke: Stroke,
    iconRes: Int,
    width: Dp,
    height: Dp,
    label: String,
    selectionState: Photo.SelectionState
) {
    Canvas(
        modifier = Modifier
            .width(width)
            .height(height)
            .background(backgroundColor)
    ) {
        // CornerRadius here is in pixels rather than dp, so the rounding looks smaller on denser
        // screens.
        drawRoundRect(
            color = borderColor,
            cornerRadius = CornerRadius(10f, 10f),
            style = stroke
        )
    }
    // The 4 dp padding keeps the icon and label clear of the dashed border.
    Column(
        modifier = Modifier
            .width(width)
            .height(height)
            .padding(4.dp)
            .testTag("tag_tap_to_attach_default_view"),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(iconRes),
            contentDescription = "default image",
            modifier = Modifier.testTag("tag_tap_to_attach_drawable_resource"),
            colorFilter = ColorFilter.tint(
                if (selectionState == Photo.SelectionState.ENABLE) ColorPalette.border else ColorPalette.border.copy(
                    alpha = 0.4f
                )
            )
        )
        Text(
            text = label,
            modifier = Modifier
                .padding(top = 8.dp)
                .testTag("tag_tap_to_attach_default_view_text"),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.smallTextStyle.copy(
                color = if (selectionState == Photo.SelectionState.ENABLE) ColorPalette.accent else ColorPalette.accent.copy(
                    alpha = 0.4f
                )
            )
        )
    }
}

/**
 * Shows the enabled placeholder at the default 130 × 160 dp size.
 */
@RetainedAnnotation
@Preview(showBackground = true)
@Composable
private fun DefaultTapToAttachPreview() {
    DefaultTapToAttach(
        backgroundColor = ColorPalette.surfaceVariant,
        borderColor = ColorPalette.border,
        stroke = Stroke(
            width = 1f,
            pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 15f), 0f)
        ),
        iconRes = R.drawable.ic_tap_to_attach,
        width = 130.dp,
        height = 160.dp,
        label = "Tap to attach",
        selectionState = Photo.SelectionState.ENABLE
    )
}

/**
 * The bottom bar of a non-Idle tile. A progress indicator fills the bar, and a clickable row
 * holding the delete icon and label is drawn on top of it.
 */
@Composable
private fun DeleteButton(
    modifier: Modifier,
    index: Int,
    progress: Int,
    size: Dp = 28.dp,
    label: String,
    interactionSource: MutableInteractionSource,
    onDelete: (Int) -> Unit
) {
    Box(
        modifier = modifier
            .background(DocumentColors.deleteBackground)
    ) {
        // progress is a percentage from 0 to 100, mapped to the 0–1 fraction the indicator
        // expects; for example, 45 becomes 0.45. The unfilled part is transparent, so
        // deleteBackground shows through.
        LinearProgressIndicator(
            progress = progress / 100f,
            modifier = Modifier
                .fillMaxWidth()
                .height(size),
            color = DocumentColors.progressIndicator,
            backgroundColor = Color.Transparent
        )
        // The row has its own clickable, so a tap here goes to onDelete with index instead of
        // starting the tile's camera click beneath it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(size)
                .clickable(interactionSource = interactionSource, indication = null) { onDelete.invoke(index) },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            ResourceIcon(
                width = 15.dp,
                height = 13.dp,
                iconRes = R.drawable.ic_delete
            )
            Spacer(modifier = Modifier.width(5.dp))
            Text(
                text = label,
                style = MaterialTheme.typography.smallTextStyle.copy(color = Color.White)
            )
        }
    }
}

/**
 * Shows the delete bar at 45% progress with a callback that ignores the index.
 */
@RetainedAnnotation
@Preview(showBackground = true)
@Composable
private fun DeleteButtonPreview() {
    val interactionSource = remember { MutableInteractionSource() }
    DeleteButton(
        modifier = Modifier,
        index = 0,
        progress = 45,
        label = "Delete Photo",
        interactionSource = interactionSource,
        onDelete = NoOpDeleteCallback
    )
}

/**
 * The failure panel: message text above an outlined button that passes index to onRetry.
 */
@Composable
private fun RetryButton(
    modifier: Modifier,
    index: Int,
    title: String,
    message: String,
    onRetry: (Int) -> Unit
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = message,
            style = MaterialTheme.typography.mediumTextStyle.copy(color = Color.White)
        )
        Spacer(modifier = Modifier.height(15.dp))
        // RoundedCornerShape(50) rounds each corner by 50% of the size, which gives fully round
        // ends. With the transparent fill and white border, the button reads as an outline on the
        // dimmed overlay.
        Button(
            onClick = { onRetry(index) },
            modifier = Modifier
                .background(Color.Transparent)
                .testTag("tag_tap_to_attach_retry_button"),
            shape = RoundedCornerShape(50),
            border = BorderStroke(1.dp, Color.White),
            colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent)
        ) {
            Text(
                text = title,
                style = MaterialTheme.typography.mediumTextStyle.copy(color = Color.White)
            )
        }
    }
}

/**
 * Coil loads the image from a file Uri asynchronously and crops it to fill the given size while
 * keeping its aspect ratio.
 */
@Composable
private fun CapturedImagePreview(
    modifier: Modifier,
    context: Context,
    uri: Uri
) {
    AsyncImage(
        model = ImageRequest.Builder(context)
            .data(uri)
            .build(),
        contentDescription = "Images",
        modifier = modifier,
        contentScale = ContentScale.Crop
    )
}


/**
 * Shows the failure panel with sample texts and a callback that ignores the index.
 */
@RetainedAnnotation
@Preview(showBackground = true, backgroundColor = 0xFFCB4E4E4E)
@Composable
private fun RetryButtonPreview() {
    RetryButton(
        modifier = Modifier,
        index = 0,
        title = "Retry",
        message = "Attachment failed",
        onRetry = NoOpRetryCallback
    )
}

/**
 * Shows an Uploading tile at 30% with no file, so only the dimming overlay and the delete bar
 * appear and no image is drawn. The page object supplies only the retry and delete texts.
 */
@RetainedAnnotation
@Preview(showBackground = true)
@Composable
private fun TapToAttachPreview() {
    val document = UploadCustomerDocumentsPage(
        documentsPhotoHeader = "",
        customerPhotoHeader = "",
        proceedBtnText = "",
        tapToAttachMoreText = "",
        tapToAttachText = "",
        tapToAttachDeleteText = "Delete Photo",
        tapToAttachRetryText = "Retry",
        tapToAttachRetryMsgText = "Attachment failed",
        maxDocumentCount = 0
    )

    TapToAttach(
        modifier = Modifier,
        index = -1,
        file = null,
        iconRes = R.drawable.ic_tap_to_attach,
        title = "Tap to attach",
        retryTitle = document.tapToAttachRetryText,
        deleteLabel = document.tapToAttachDeleteText,
        message = document.tapToAttachRetryMsgText,
        width = 130.dp,
        height = 160.dp,
        selectionState = Photo.SelectionState.ENABLE,
        uploadState = UploadState.Uploading(progress = 30),
        onImageCaptured = NoOpFileCallback,
        onRemove = NoOpIntCallback,
        onRetry = NoOpFileIntCallback
    )
}
