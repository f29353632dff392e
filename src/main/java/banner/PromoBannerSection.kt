/*
 * Shows promo banners as a horizontally swipeable pager that advances on a timer and pauses while
 * the user drags it. A row of dots under the pager marks the current page when there is more than
 * one banner. An empty list gets a single static image slot instead. While the data state is
 * INITIAL, every slot loads the bundled placeholder drawable rather than a banner URL. A tap on a
 * banner passes that banner to the caller through onClick, and three previews render the empty,
 * single and two-banner cases.
 */
package banner

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.R
import app.promo.PromoBanner
import app.ui.composables.ThumbnailImage
import app.ui.theme.ColorPalette
import com.prinonia.businessapp.home.ui.DataState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

/**
 * autoScrollInterval is in milliseconds and goes straight to delay, so the default of 5000 means
 * five seconds between automatic page changes.
 */
@Composable
fun PromoBannerSection(
    bannerDataState: DataState,
    banners: ImmutableList<PromoBanner>,
    autoScrollInterval: Long = 5000L,
    onClick: (PromoBanner) -> Unit
) {


    // This branch is needed because the page count and the modulo steps below divide by
    // banners.size, which must not be zero.
    if (banners.isNotEmpty()) {
        Column(
            modifier = Modifier
                .padding(vertical = 8.dp)
                .background(ColorPalette.textPrimary)
        ) {
            // pagerState is shared by the pager, the dot row and the auto-scroll loop, so all
            // three agree on the current page.
            val pagerState = rememberPagerState(pageCount = { banners.size })
            // This is true only while a drag gesture on the pager is in progress, and it keys the
            // auto-scroll effect below.
            val isDragged = pagerState.interactionSource.collectIsDraggedAsState()

            // beyondViewportPageCount = 1 keeps one page composed on each side of the visible one,
            // so a neighbouring image can load before it slides in.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .wrapContentSize(),
                beyondViewportPageCount = 1
            ) { page ->
                val actualPage = page % banners.size

                // The image source switches to the placeholder drawable in INITIAL state. Clicks
                // are enabled only when the banner's imageUrl is not blank. The 3.39 aspect ratio
                // makes a 339 dp wide slot 100 dp tall.
                ThumbnailImage(
                    imageUrl = if (bannerDataState != DataState.INITIAL) banners[actualPage].imageUrl else R.drawable.banner_placeholder,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .background(ColorPalette.textPrimary)
                        .aspectRatio(3.39f)
                        .clickable(enabled = banners[actualPage].imageUrl.isNotBlank()) { onClick(banners[actualPage]) },
                    contentScale = androidx.compose.ui.layout.ContentScale.Crop,
                    placeholder = R.drawable.banner_placeholder,
                    error = R.drawable.banner_error,
                    contentDescription = "Promo Banner"
                )
            }
            //Pager dots
            if (banners.size > 1) {
                // The dots appear only for two or more banners, since a single page has nothing to
                // indicate.
                LazyRow(
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .wrapContentSize()
                        .align(Alignment.CenterHorizontally),
                    horizontalArrangement = Arrangement.Center
                ) {
                    // Each banner gets one 6 dp circle with 4 dp on each side. The circle for
                    // pagerState.currentPage uses primaryContainer and the others use pinDigit,
                    // and they recolour as the current page changes.
                    items(banners.size) { index ->
                        Box(
                            modifier = Modifier
                                .padding(
                                    horizontal = 4.dp,
                                )
                                .clip(CircleShape)
                                .background(
                                    if (pagerState.currentPage == index) ColorPalette.primaryContainer else ColorPalette.pinDigit
                                )
                                .size(6.dp)
                        )
                    }
                }
            }

            // Auto-scroll while the user isn't dragging the pager
            LaunchedEffect(isDragged) {
                // collectLatest cancels the running loop whenever a new drag value arrives. So the
                // timer stops when a drag starts, and a fresh loop waits a full interval after the
                // drag ends.
                snapshotFlow { isDragged.value }
                    .collectLatest { dragged ->
                        if (!dragged) {
                            // The loop has no exit of its own and ends only through cancellation,
                            // either from collectLatest or when the effect leaves composition.
                            while (true) {
                                // The coroutine waits here for one interval before each scroll.
                                delay(autoScrollInterval)
                                // Any throwable from computing or animating to the next page is
                                // captured here, so the loop carries on to the next interval.
                                runCatching {
                                    // The modulo wraps from the last page back to the first. With
                                    // 3 pages on page 2, (2 + 1) % 3 = 0.
                                    val nextPage = (pagerState.currentPage + 1) % pagerState.pageCount
                                    pagerState.animateScrollToPage(nextPage)
                                }
                            }
                        }
                    }
            }

        }
    } else {
        // The empty-list slot uses the same width, aspect ratio and background as a banner and has
        // no click handler. Outside INITIAL it is given an empty URL.
        ThumbnailImage(
            imageUrl = if (bannerDataState != DataState.INITIAL) "" else R.drawable.banner_placeholder,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(vertical = 8.dp)
                .background(ColorPalette.textPrimary)
                .aspectRatio(3.39f),
            contentScale = androidx.compose.ui.layout.ContentScale.Crop,
            placeholder = R.drawable.banner_placeholder,
            error = R.drawable.banner_error,
            contentDescription = "Promo Banner"
        )
    }
}

/**
 * The empty list with SUCCESS state takes the else branch and passes the empty URL.
 */
@Preview(showBackground = true)
@Composable
private fun EmptyPromoBannerPreview() {
    PromoBannerSection(
        bannerDataState = DataState.SUCCESS,
        banners = persistentListOf(),
        onClick = {}
    )
}

@Preview(showBackground = true)
@Composable
private fun SinglePromoBannerPreview() {
    // A single banner shows the pager without the dot row.
    PromoBannerSection(
        bannerDataState = DataState.SUCCESS,
        banners = persistentListOf(
            PromoBanner(
                bottomSheetTitle = "bottom title",
                bottomSheetBody = "bottom body",
                imageUrl = "https://images.example/campaigns/large_images/promo-banner-1458x540.webp",
                title = "title",
                bottomSheetImageUrl = "https://images.example/campaigns/large_images/promo-banner-1458x540.webp",
                isBottomModalAvailable = false
            )
        ),
        onClick = {}
    )
}

@Preview(showBackground = true)
@Composable
private fun MultiplePromoBannerPreview() {
    // Two banners show the dot row and let the auto-scroll loop alternate between page 0 and page
    // 1.
    PromoBannerSection(
        bannerDataState = DataState.SUCCESS,
        banners = persistentListOf(
            PromoBanner(
                bottomSheetTitle = "bottom title",
                bottomSheetBody = "bottom body",
                imageUrl = "https://images.example/campaigns/large_images/promo-banner-1458x540.webp",
                title = "title",
                bottomSheetImageUrl = "https://images.example/campaigns/large_images/promo-banner-1458x540.webp",
                isBottomModalAvailable = false
            ),
            PromoBanner(
                bottomSheetTitle = "bottom title",
                bottomSheetBody = "bottom body",
                imageUrl = "https://images.example/campaigns/large_images/promo-banner-1458x540.webp",
                title = "title",
                bottomSheetImageUrl = "https://images.example/campaigns/large_images/promo-banner-1458x540.webp",
                isBottomModalAvailable = false
            )
        ),
        onClick = {}
    )
}
