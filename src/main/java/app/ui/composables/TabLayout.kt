/*
 * Draws a tab strip above a horizontal pager, and both share one PagerState, so the pager's
 * current page decides which tab is highlighted. renderTabContent draws each tab and reads
 * currentPage to pick its colours. A tab click launches an animated scroll in the scope that
 * tabLayout remembers. Each pager page shows the content lambda of the TabData at the same index,
 * and its test tag is built from that tab's title.
 */
package app.ui.composables

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui.theme.ColorPalette
import app.ui.theme.ComposeColors

// region Tab Layout
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun tabLayout(
    modifier: Modifier = Modifier,
    tabs: ImmutableList<TabData>,
    pagerState: PagerState,
    beyondBoundsPageCount: Int = 0,
    indicatorColor: Color = ColorPalette.rippleDefault,
    containerColor: Color = ColorPalette.white,
    selectedTextColor: Color = ColorPalette.primaryContainer,
    unselectedTextColor: Color = ColorPalette.textSecondary,
    selectedBackground: Color = ColorPalette.white,
    unselectedBackground: Color = ColorPalette.border
) {
    // The scope is remembered so it survives recomposition and is cancelled when tabLayout leaves
    // the composition. Tab clicks need it because animateScrollToPage suspends and onClick cannot.
    val coroutineScope: CoroutineScope = rememberCoroutineScope()
    // The Column stacks the tab row above the pager, so the indicator and the pages line up in one
    // vertical flow.
    Column {
        // Selection follows the pager, so a swipe moves the indicator too. tabPositions is indexed
        // by currentPage, so tabs must have at least as many entries as the pager has pages.
        TabRow(
            selectedTabIndex = pagerState.currentPage,
            backgroundColor = containerColor,
            indicator = { tabPositions ->
                // the caller's modifier is applied to the indicator
                TabRowDefaults.Indicator(
                    modifier = modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage]),
                    height = 1.dp,
                    color = indicatorColor
                )
            },
            tabs = {
                tabs.forEachIndexed { index, tabData ->
                    renderTabContent(
                        pagerState = pagerState,
                        index = index,
                        scope = coroutineScope,
                        title = tabData.title,
                        badgeCondition = tabData.showNotificationBadge,
                        selectedTextColor = selectedTextColor,
                        unselectedTextColor = unselectedTextColor,
                        selectedBackground = selectedBackground,
                        unselectedBackground = unselectedBackground
                    )
                }
            }
        )

        // The pager's page count comes from pagerState, not tabItems; a page index beyond tabs
        // makes the lookups below throw. beyondBoundsPageCount sets how many extra pages stay
        // composed on each side of the visible one.
        HorizontalPager(
            state = pagerState,
            beyondViewportPageCount = beyondBoundsPageCount
        ) { page ->
            Box(
                modifier = Modifier
                    .testTag(tabs.get(page).title + "tag_tab_screen")
                    .fillMaxWidth()
            ) {
                // Content is invoked only inside the pager's page lambda, so a tab's content is
                // composed only while its page is visible or within beyondBoundsPageCount of the
                // visible one.
                tabs[page].content.invoke()
            }
        }
    }
}

/**
 * Selection is worked out from pagerState.currentPage rather than passed in. A tab changes colour
 * whenever the pager's current page changes, whether that came from a swipe or a click.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun renderTabContent(
    pagerState: PagerState,
    index: Int,
    scope: CoroutineScope,
    title: String,
    badgeCondition: () -> Boolean,
    selectedTextColor: Color,
    unselectedTextColor: Color,
    selectedBackground: Color,
    unselectedBackground: Color
) {
    // With index 1 and currentPage 1, this tab gets selectedBackground and selected = true. Every
    // other tab gets unselectedBackground.
    val isSelected = pagerState.currentPage == index
    Tab(
        selected = isSelected,
        onClick = {
            scope.launch { pagerState.animateScrollToPage(index) }
        },
        modifier = Modifier
            .background(if (isSelected) selectedBackground else unselectedBackground)
            .testTag(title + "tag_tab_item"),
        text = {
            val textColor = if (pagerState.currentPage == index) {
                // The text colour uses the same comparison as isSelected, so the title colour and
                // the background always switch together.
                selectedTextColor
            } else {
                unselectedTextColor
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                // With maxLines set to 1 and an ellipsis overflow, a long title is cut short
                // instead of wrapping onto a second line.
                Text(
                    text = title,
                    modifier = Modifier.testTag(title + "tag_tab_item_title"),
                    color = textColor,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = ComposeColors.textStyle(MaterialTheme.typography)
                )
                // badgeCondition is called each time this text slot composes. A condition that
                // reads Compose state therefore shows or hides the dot when that state changes.
                if (badgeCondition.invoke()) {
                    // The 6dp spacer keeps the dot from touching the end of the title.
                    Spacer(Modifier.width(6.dp))
                    Canvas(modifier = Modifier.size(6.dp)) {
                        // drawCircle with no radius or center given fills the canvas, so on the
                        // 6dp canvas it draws a dot of 3dp radius.
                        drawCircle(
                            color = ColorPalette.disabled
                        )
                    }
                }
            }
        }
    )
}
// endregion
