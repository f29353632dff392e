/*
 * Renders a generic vertical lazy list that asks for more data as the user scrolls near the end
 * and shows a footer spinner or retry view according to a shared PaginationState. A derived
 * boolean compares the last visible index with a threshold computed from the current item count.
 * The list reports a load request only while the state is IDLE, and the caller is expected to move
 * the state to PAGINATING and then back to IDLE or to ERROR. Row content is built from the index
 * alone, so callers read their own item by position.
 */
package app.pagination

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.R
import app.ui.theme.ColorPalette
import app.ui.theme.defaultTextSize
import app.ui.theme.textStyle
import com.prinonia.businessapp.shared.pagination.PaginationState
import kotlin.math.max

@Composable
fun <T> paginatedList(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
    listState: LazyListState = rememberLazyListState(),
    items: List<T>,
    prefetchDistance: Int,
    state: PaginationState,
    onLoadMore: () -> Unit,
    onRetry: () -> Unit,
    spacing: Dp = 4.dp,
    loadingContent: (@Composable () -> Unit)? = { LoadingContent() },
    emptyContent: @Composable () -> Unit,
    headerContent: (LazyListScope.() -> Unit)? = null,
    content: @Composable (index: Int) -> Unit
) {
    // Infinite scroll logic
    val shouldLoadMore by remember {
        // derivedStateOf turns every scroll-driven layout change into one boolean, so readers
        // recompose only when that boolean flips, not on every scroll frame.
        derivedStateOf {
            val totalItemsCount = listState.layoutInfo.totalItemsCount
            // This rounds the count down to a whole multiple of prefetchDistance and places the
            // threshold 80% of the way into that last block. With 20 items and a distance of 10 it
            // gives (2-1)*10+8 = 18, so index 19 triggers a load. With 5 items it gives -2, which
            // max clamps to 0.
            val threshold = max(
                0,
                ((totalItemsCount / prefetchDistance - 1) * prefetchDistance + prefetchDistance * 0.8).toInt()
            )

            // The count includes header and footer rows, so the indices compared here are
            // positions in the whole list, not positions in items.
            val lastVisibleItem = listState
                .layoutInfo
                .visibleItemsInfo
                .lastOrNull()

            // Load more once the last visible item passes 80% of the last loaded page
            lastVisibleItem?.run { index > threshold } ?: false
        }
    }

    // This runs during composition, so it repeats on every recomposition while both conditions
    // hold, until the caller moves state off IDLE.
    if (shouldLoadMore && state == PaginationState.IDLE) {
        onLoadMore()
    }

    LazyColumn(
        state = listState,
        contentPadding = contentPadding,
        modifier = Modifier
            .fillMaxSize()
            .testTag("tag_paginated_list")
            .then(modifier)
    ) {
        headerContent?.invoke(this)

        if (items.isNotEmpty()) {
            // Keys are positions, so inserting or removing items shifts the key of every row after
            // that point.
            itemsIndexed(
                items = items,
                key = { index, _ -> index }
            ) { index, _ ->
                content(index)
                // A spacer goes only between rows, never after the last one.
                if (index < items.lastIndex) {
                    Spacer(Modifier.height(spacing))
                }
            }
        } else {
            // We still render empty container with proper tag
            item {
                Box(
                    Modifier
                        .wrapContentSize()
                        .testTag("tag_pagination_empty"),
                    contentAlignment = Alignment.Center
                ) {
                    emptyContent()
                }
            }
        }

        if (items.isNotEmpty()) {
            // bottom loaders/errors only if previously loaded items
            item(key = state) {
                when (state) {
                    PaginationState.PAGINATING -> {
                        loadingContent?.invoke()
                    }

                    PaginationState.ERROR -> {
                        // The caller's list modifier is applied to the error view as well.
                        ErrorContent(modifier = modifier, onRetry = onRetry)
                    }

                    else -> {}
                }
            }
        }
    }
}

// Default error and loading content
@Composable
private fun ErrorContent(modifier: Modifier, onRetry: () -> Unit) {
    // The column spans the width and centres its children horizontally, so the divider, message
    // and button line up under the list.
    Column(
        Modifier
            .fillMaxWidth()
            .padding(top = 10.dp)
            .testTag("tag_pagination_error_view")
            .then(modifier),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Divider(color = ColorPalette.divider, thickness = 4.dp)
        Spacer(modifier.height(15.dp))
        Text(
            text = stringResource(R.string.pagination_error),
            style = textStyle(defaultTextSize).copy(
                color = ColorPalette.error,
                textAlign = TextAlign.Center
            )
        )
        Spacer(modifier.height(10.dp))
        // Tapping the button forwards to onRetry, and the caller decides how to leave the ERROR
        // state.
        Button(
            onClick = { onRetry() },
            shape = RoundedCornerShape(20.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = ColorPalette.accent,
                contentColor = Color.White
            ),
            elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
            modifier = Modifier.testTag("tag_pagination_retry")
        ) {
            Text(text = stringResource(R.string.retry))
        }
        Spacer(modifier.height(10.dp))
    }
}

/**
 * This is the default loadingContent, shown in the footer while the state is PAGINATING.
 */
@Composable
internal fun LoadingContent() {
    Column(
        Modifier
            .fillMaxWidth()
            .padding(top = 10.dp)
            .testTag("tag_pagination_loader"),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CircularProgressIndicator(color = ColorPalette.accent)
    }
}
