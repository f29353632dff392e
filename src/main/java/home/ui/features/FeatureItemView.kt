/*
 * Draws one feature of the home screen as a tappable icon with a caption below it, used as a grid
 * cell. A tap hands the feature's actionLink to the caller. A disabled feature is drawn faded and
 * ignores taps. Test tags on the cell, icon and caption let UI tests find each part.
 */
@file:Suppress("DEPRECATION_ERROR")

package home.ui.features

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.common.RetainedAnnotation
import app.config2.R
import app.feature.Feature
import app.theme2.FeatureSelectionRippleTheme
import app.theme2.featureNameStyle
import app.ui.theme.ColorPalette

/**
 * The callback's name parameter receives item.actionLink, not displayName or name, so callers
 * route by the link.
 */
@Composable
fun FeatureItemView(item: Feature, onClick: (name: String) -> Unit) {
    // Disabled features are drawn faded.
    val alpha = remember(item.enabled) { if (item.enabled) 1f else 0.3f }

    // FeatureSelectionRippleTheme applies only inside this cell, so the tap ripple takes its look
    // from that theme rather than the surrounding one.
    CompositionLocalProvider(LocalRippleTheme provides FeatureSelectionRippleTheme) {
        // Alpha comes before clickable in the chain, so the ripple is faded along with the
        // content. enabled=false blocks taps but keeps the cell drawn, and the unbounded 60dp
        // ripple can spread past the cell's edges.
        Column(
            modifier = Modifier.wrapContentSize().padding(2.dp).alpha(alpha).testTag("tag_feature_item")
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = rememberRipple(
                        bounded = false, radius = 60.dp
                    ),
                    enabled = item.enabled,
                    onClick = { onClick(item.actionLink) }),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            Image(
                painter = painterResource(item.icon),
                contentDescription = "icon feature",
                modifier = Modifier.wrapContentSize().testTag("tag_feature_icon"),
            )

            // Because softWrap is off, the caption breaks only at explicit newlines, and an
            // over-wide name is cut with an ellipsis.
            Text(
                text = item.displayName,
                modifier = Modifier.padding(top = 4.dp).testTag("tag_feature_name"),
                color = ColorPalette.primaryContainer,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 2,
                style = featureNameStyle(MaterialTheme.typography),
            )
        }
    }
}

@RetainedAnnotation
@Preview(showBackground = true)
@Composable
private fun FeatureItemViewPreview() {
    // The sample is enabled, so the preview shows the full-opacity, tappable state. name stays
    // empty because the view never reads it.
    val feature = Feature(
        id = 1,
        displayName = "B2B Request",
        actionLink = "B2B Request",
        icon = R.drawable.ic_b2b_request,
        order = 1,
        enabled = true,
        visible = true,
        name = ""
    )

    FeatureItemView(item = feature, onClick = {})
}
