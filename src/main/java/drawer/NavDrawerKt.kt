/*
 * Hosts the app's screen content inside a Material modal drawer that opens from the right edge,
 * filling it with NavDrawerContent. Drawer state and the gesture flag go straight to ModalDrawer,
 * the two flags go to the drawer content, and user choices reach the caller only through onAction.
 */
package drawer

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DrawerState
import androidx.compose.material.DrawerValue
import androidx.compose.material.ModalDrawer
import androidx.compose.material.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.common.RetainedAnnotation

@Composable
fun NavDrawer(
    drawerState: DrawerState,
    gesturesEnabled: Boolean,
    isAgentActive: Boolean,
    isLanguageOn: Boolean,
    onAction: (NavDrawerAction) -> Unit,
    content: @Composable () -> Unit
) {
    // Rtl makes the drawer slide in from the right; drawer and screen content are laid out Ltr again.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        // Because this ModalDrawer is laid out Rtl, the end corners are on its left side, so
        // rounding topEnd and bottomEnd curves the inner edge that faces the screen.
        ModalDrawer(drawerState = drawerState, gesturesEnabled = gesturesEnabled, drawerShape = RoundedCornerShape(topEnd = 20.dp, bottomEnd = 20.dp), drawerContent = {
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                NavDrawerContent(isAgentActive = isAgentActive, isLanguageOn = isLanguageOn, onAction = onAction)
            }
        }) {
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) { content() }
        }
    }
}

@Preview(showBackground = true)
@RetainedAnnotation
@Composable
private fun NavDrawerPreview() {
    // The drawer starts closed with gestures off, so this preview shows only the empty content
    // slot.
    NavDrawer(drawerState = rememberDrawerState(initialValue = DrawerValue.Closed), gesturesEnabled = false, isAgentActive = true, isLanguageOn = false, onAction = { }, content = { })
}
