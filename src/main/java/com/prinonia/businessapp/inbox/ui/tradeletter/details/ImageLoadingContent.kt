/*
 * Shows the trade letter's content URL as a zoomable image and reports the outcome by writing
 * Success or Failed into the shared imageState. Whoever owns that state reads it to decide what to
 * show around the image.
 */
package com.prinonia.businessapp.inbox.ui.tradeletter.details

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.ui.composables.ZoomableImage
import eq.TradeLetter

internal class ImageLoadingContent(
    private val tradeLetter: TradeLetter,
    private val imageState: MutableState<ImageState>,
) {
    @Composable
    fun content() {
        // animateContentSize animates any change in this composable's measured size over 700 ms,
        // so the size changes smoothly instead of jumping.
        ZoomableImage(
            modifier = Modifier.animateContentSize(
                animationSpec = tween(
                    durationMillis = 700
                )
            ),
            imageUrl = tradeLetter.contentUrl,
            onLoaded = { imageState.value = ImageState.Success },
            onLoadFailed = { imageState.value = ImageState.Failed }
        )
    }
}
