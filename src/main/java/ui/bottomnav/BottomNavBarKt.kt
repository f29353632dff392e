/*
 * Builds the app's main screen frame: a modal bottom sheet layout whose sheet shows the
 * destinations of a BottomSheetNavigator, wrapping a Scaffold with an animated bottom navigation
 * bar and the MainContent body. The bar's selected item is taken from the NavController's current
 * back stack entry, so it updates whenever navigation changes. A single flag, useDefaultPadding,
 * controls both whether the bar is shown and whether the body is inset by the Scaffold's padding.
 * Most callbacks are passed to MainContent unchanged.
 */
package ui.bottomnav

import android.app.Activity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.DrawerState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.compose.currentBackStackEntryAsState
import com.google.accompanist.navigation.material.BottomSheetNavigator
import app.result.Result as CaptureResult
import app.ui.composables.CustomModalBottomSheetLayout
import app.error2.ApiException
import kotlinx.coroutines.CoroutineScope
import app.model.Downloadable
import app.model.EventRequest
import app.base2.NavItem
import app.ui.theme.ColorPalette
import app.ui.theme.bottomNavLabel

/**
 * Only navController, useDefaultPadding, bottomBarItems, onBottomBarItemSelect,
 * bottomSheetNavigator and bottomSheetState are used here; every other parameter is forwarded to
 * MainContent in the same order. When useDefaultPadding is false the body gets PaddingValues(0.dp)
 * instead of the Scaffold's padding, so it can extend into the space the hidden bar would take.
 */
@OptIn(ExperimentalMaterialApi::class, com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi::class)
@Composable
fun BottomNavBar(activity: Activity,
                 navController: NavController,
                 useDefaultPadding:Boolean,
                 bottomBarItems: List<NavItem>,
                 onBottomBarItemSelect: (route: NavItem) -> Unit,
                 drawerState: DrawerState,
                 coroutineScope: CoroutineScope,
                 onError: (ApiException?) -> Unit,
                 onSuccess: (String?) -> Unit,
                 onDownloadFile: (Downloadable?) -> Unit,
                 bottomSheetNavigator: BottomSheetNavigator,
                 bottomSheetState: ModalBottomSheetState,
                 onDrawerGestureChange: (Boolean) -> Unit,
                 navigateToFeature: (EventRequest?) -> Unit,
                 onCaptureUI: (@Composable () -> Unit, (CaptureResult<Unit>) -> Unit) -> Unit,
                 subGraph: NavGraphBuilder.() -> Unit) {

    // Passing bottomSheetNavigator.sheetContent together with bottomSheetState lets sheet
    // destinations open in this layout's sheet. The back stack entry is read with
    // currentBackStackEntryAsState inside content, so navigating recomposes the bar and moves the
    // selection.
    CustomModalBottomSheetLayout(
        sheetState = bottomSheetState,
        sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        sheetBackgroundColor = Color.White,
        sheetContentColor = ColorPalette.background,
        sheetContent = bottomSheetNavigator.sheetContent,
        content = {
            val navBackStackEntry by navController.currentBackStackEntryAsState()
            Scaffold(
                bottomBar = {
                    AnimatedVisibility(
                        visible = useDefaultPadding,
                        enter = slideInVertically(animationSpec = tween(400), initialOffsetY = { it }),
                        exit = slideOutVertically(animationSpec = tween(400), targetOffsetY = { it })
                    ) {
                        // The surrounding AnimatedVisibility offsets the bar by its own full
                        // height ({ it }), so over 400 ms it slides up from below the bottom edge
                        // when useDefaultPadding becomes true and slides back down when it becomes
                        // false.
                        BottomNavigation(backgroundColor = ColorPalette.background) {
                            // One item is drawn per NavItem, in list order; an empty list gives an
                            // empty bar. If there is no back stack entry yet, isSelected is false
                            // for every item. Because the check walks the hierarchy, an item whose
                            // route names a nested graph stays selected while any screen inside
                            // that graph is shown.
                            bottomBarItems.forEach {
                                // An item is selected when its route is anywhere in the current destination's hierarchy
                                val isSelected = navBackStackEntry?.destination?.hierarchy
                                    ?.any { destination -> destination.route == it.route } == true
                                // A click only hands the NavItem to onBottomBarItemSelect; no
                                // navigation happens here, so the caller decides what to do.
                                // Selected items use ColorPalette.focus and the others
                                // ColorPalette.overlayLight for both icon and label.
                                BottomNavigationItem(selected = isSelected,
                                    onClick = { onBottomBarItemSelect(it) }, icon = {
                                        Icon(
                                            painter = painterResource(
                                                id = it.iconRes
                                            ), "bottom nav icon",
                                            modifier = Modifier
                                                .padding(bottom = 1.dp)
                                                .size(height = 32.dp, width = 32.dp)
                                        )
                                    },
                                    modifier = Modifier.padding(top = 8.dp, bottom = 12.dp),
                                    label = {
                                        BoxWithConstraints {
                                            // BoxWithConstraints supplies the label slot's
                                            // maxWidth. wrapContentWidth(unbounded = true) lets
                                            // the Text measure wider than that slot, and its
                                            // default center alignment keeps the text centered.
                                            // For an 80 dp slot the text is 100 dp wide and
                                            // extends 10 dp past each side. softWrap = false keeps
                                            // the label on one line.
                                            Text(
                                                text = stringResource(id = it.titleRes),
                                                modifier = Modifier
                                                    .wrapContentWidth(unbounded = true)
                                                    .width(maxWidth + 20.dp),
                                                textAlign = TextAlign.Center,
                                                softWrap = false,
                                                style = MaterialTheme.typography.bottomNavLabel
                                            )
                                        }
                                    },
                                    selectedContentColor = ColorPalette.focus,
                                    unselectedContentColor = ColorPalette.overlayLight
                                )
                            }
                        }
                    }
                }) { paddingValue ->
                MainContent(
                    Modifier
                        .padding(if (useDefaultPadding) paddingValue else PaddingValues(0.dp))
                        .fillMaxWidth(),
                    activity,
                    navController,
                    onSuccess,
                    onDownloadFile,
                    onError,
                    drawerState,
                    coroutineScope,
                    onDrawerGestureChange,
                    navigateToFeature,
                    onCaptureUI,
                    subGraph
                )
            }
        })
}
