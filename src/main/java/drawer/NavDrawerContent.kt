/*
 * Draws the navigation drawer as one full-height white column: a header, two toggle rows, five
 * navigation rows and a footer, with a 2 dp divider between each. It holds no state of its own.
 * The caller passes in the two switch flags, and every tap becomes one NavDrawerAction sent
 * through onAction, where the caller decides what to do.
 */
package drawer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.R
import app.common.RetainedPreview
import app.ui.theme.ColorPalette

/**
 * Each row's lambda sends exactly one fixed action, so a tap on the agent row sends
 * ToggleAgentStatus. Any change to isAgentActive or isLanguageOn has to come back from the caller
 * on the next recomposition.
 */
@Composable
fun NavDrawerContent(
    modifier: Modifier = Modifier,
    isAgentActive: Boolean,
    isLanguageOn: Boolean,
    onAction: (NavDrawerAction) -> Unit,
) {
    // The caller's modifier is applied first, and fillMaxHeight and the white background are
    // chained after it. Because the background comes after the height fill, it covers the whole
    // drawer height.
    Column(
        modifier = modifier
        .fillMaxHeight()
        .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // ---------------- HEADER ----------------
        DrawerHeader(
            onCloseClick = { onAction(NavDrawerAction.CloseDrawer) }
        )

        // Every section and row is followed by the same divider, in the primary text colour at 2
        // dp.
        Divider(color = ColorPalette.textPrimary, thickness = 2.dp)

        // ---------------- TOGGLES ----------------
        DrawerToggleItem(
            icon = painterResource(R.drawable.ic_language),
            title = stringResource(R.string.language),
            enabled = false,
            checked = isLanguageOn,
            onToggle = { onAction(NavDrawerAction.ToggleLanguage) }
        )

        Divider(color = ColorPalette.textPrimary, thickness = 2.dp)

        // This row is passed enabled = true, while the language row above gets enabled = false.
        // Its checked value mirrors isAgentActive.
        DrawerToggleItem(
            icon = painterResource(R.drawable.ic_agent_status),
            title = stringResource(R.string.agent_status),
            checked = isAgentActive,
            enabled = true,
            onToggle = { onAction(NavDrawerAction.ToggleAgentStatus) }
        )

        Divider(color = ColorPalette.textPrimary, thickness = 2.dp)

        // ---------------- ITEMS ----------------
        DrawerItem(
            icon = painterResource(R.drawable.ic_home),
            title = stringResource(R.string.home),
            onClick = { onAction(NavDrawerAction.NavigateToHome) }
        )

        Divider(color = ColorPalette.textPrimary, thickness = 2.dp)

        DrawerItem(
            icon = painterResource(R.drawable.ic_sar),
            title = stringResource(R.string.sar),
            onClick = { onAction(NavDrawerAction.NavigateToSar) }
        )

        Divider(color = ColorPalette.textPrimary, thickness = 2.dp)

        DrawerItem(
            icon = painterResource(R.drawable.ic_referral),
            title = stringResource(R.string.referral),
            onClick = { onAction(NavDrawerAction.NavigateToReferral) }
        )

        Divider(color = ColorPalette.textPrimary, thickness = 2.dp)

        DrawerItem(
            icon = painterResource(R.drawable.ic_app_info),
            title = stringResource(R.string.app_info),
            onClick = { onAction(NavDrawerAction.NavigateToAppInfo) }
        )

        Divider(color = ColorPalette.textPrimary, thickness = 2.dp)

        // Logout is reported like any other navigation row. The drawer performs no logout itself.
        DrawerItem(
            icon = painterResource(R.drawable.ic_logout),
            title = stringResource(R.string.logout),
            onClick = { onAction(NavDrawerAction.Logout) }
        )

        // This last divider separates the navigation rows from the footer. The footer's two
        // callbacks map to LiveChat and CallHelpline.
        Divider(color = ColorPalette.textPrimary, thickness = 2.dp)

        // ---------------- FOOTER ----------------
        DrawerFooter(
            onLiveChatClick = { onAction(NavDrawerAction.LiveChat) },
            onHelplineClick = { onAction(NavDrawerAction.CallHelpline) },
        )
    }
}

/**
 * The preview shows the agent switch on and the language switch off, with a no-op handler, so taps
 * in the preview have no effect.
 */
@RetainedPreview
@Preview(name = "Nav Drawer Content")
@Composable
private fun NavDrawerContentPreview() {
    NavDrawerContent(
        isAgentActive = true,
        isLanguageOn = false,
        onAction = {},
    )
}
