/*
 * Exposes stored composable lambdas for the toolbar's back icon and title logo, so callers can
 * pass shared lambda instances into composable slots. Each lambda delegates to a private holder
 * object whose function draws an Icon from the app's drawable resources, tinted with the theme's
 * onPrimary color.
 */
package app.ui.composables

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.pin2.IconResources

object ToolbarSingletons {
    /** Back icon content implementation */
    private object ToolbarBackIconContent {
        /**
         * The back icon fills the height its parent allows, so its size follows the toolbar rather
         * than a fixed dp value.
         */
        @Composable
        fun drawBackIcon() =
            Icon(
                painter = painterResource(id = IconResources.Drawables.back),
                contentDescription = "back",
                modifier = Modifier.fillMaxHeight(),
                tint = MaterialTheme.colors.onPrimary
            )
    }

    /** Title logo content implementation */
    private object ToolbarTitleLogoContent {
        /**
         * The logo is fixed at 34dp square, and its content description is what accessibility
         * services announce.
         */
        @Composable
        fun drawTitleLogo() =
            Icon(
                painter = painterResource(id = IconResources.Drawables.logo),
                contentDescription = "Acmepay",
                modifier = Modifier.size(34.dp),
                tint = MaterialTheme.colors.onPrimary
            )
    }

    /** Back icon content composable */
    val backIconContent: @Composable () -> Unit =
        { ToolbarBackIconContent.drawBackIcon() }

    /** Title logo content composable */
    val titleLogoContent: @Composable () -> Unit =
        { ToolbarTitleLogoContent.drawTitleLogo() }
}
