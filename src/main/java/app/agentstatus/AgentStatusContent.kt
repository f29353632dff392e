/*
 * Renders an agent-status sheet: a colored header band behind a centered title, a close button and
 * an illustration, followed by body text and a proceed button in a column. Every text, style,
 * color and the icon have resource or theme defaults, so callers need only supply the two click
 * callbacks. A ConstraintLayout positions the band, title, close button and image relative to one
 * another, and the outer Column stacks the body and button beneath it. Each piece carries a test
 * tag so UI tests can find it.
 */
package app.agentstatus

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.common.RetainedAnnotation
import app.pin2.ProceedButton
import app.pin2.R
import app.ui.theme.ColorPalette
import app.ui.theme.bottomSheetBody
import app.ui.theme.bottomSheetTitle

@Composable
internal fun AgentStatusContent(
		modifier: Modifier = Modifier,
		title: String = stringResource(R.string.agent_status_title),
		titleStyle: TextStyle = MaterialTheme.typography.bottomSheetTitle,
		body: String = stringResource(R.string.agent_status_body),
		bodyStyle: TextStyle = MaterialTheme.typography.bottomSheetBody,
		buttonText: String = stringResource(R.string.agent_status_action),
		buttonBackground: Color = ColorPalette.rippleDefault,
		@DrawableRes iconRes: Int = R.drawable.ic_agent_status,
		backgroundColor: Color = ColorPalette.disabled,
		onClickProceed: () -> Unit,
		onClickClose: () -> Unit
)
{
	// The band's bottom is linked to the parent's bottom with this margin, so the band ends 56dp
	// above the layout's bottom edge. Because the image is 119dp tall and sits at the bottom, its
	// lowest 56dp therefore overhang onto the white background.
	val bottomMargin = 56.dp
	val contentModifier = modifier
			.fillMaxWidth()
			.background(ColorPalette.white)
			.testTag("tag_agent_status")
	
	Column(
			modifier = contentModifier,
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.CenterHorizontally)
	{
		ConstraintLayout(
				modifier = Modifier
						.fillMaxWidth())
		{
			val (rowRef, titleRef, cancelRef, imageRef) = createRefs()
			
			// The Spacer is declared first, so the title, button and image are drawn over the
			// colored band.
			Spacer(modifier = Modifier
					.background(backgroundColor)
					.constrainAs(ref = rowRef)
					{
						top.linkTo(anchor = parent.top)
						start.linkTo(anchor = parent.start)
						bottom.linkTo(anchor = parent.bottom, margin = bottomMargin)
						end.linkTo(anchor = parent.end)
						// fillToConstraints stretches the Spacer between its anchors, and it has
						// no size of its own. The layout's height therefore comes from the title
						// and the image, and the band simply fills that area.
						width = Dimension.fillToConstraints
						height = Dimension.fillToConstraints
					})
			
			Text(
					text = title,
					modifier = Modifier
							.padding(top = 14.dp, bottom = 14.dp)
							.testTag("tag_agent_status_title")
							.constrainAs(ref = titleRef)
							{
								top.linkTo(anchor = parent.top)
								start.linkTo(anchor = parent.start)
								end.linkTo(anchor = parent.end)
							},
					style = titleStyle)
			
			// Linking both top and bottom to the title centers the close button vertically on the
			// title, and it is pinned to the end edge.
			IconButton(
					onClick = onClickClose,
					modifier = Modifier
							.wrapContentSize()
							.testTag("tag_agent_cancel")
							.constrainAs(ref = cancelRef)
							{
								top.linkTo(anchor = titleRef.top)
								bottom.linkTo(anchor = titleRef.bottom)
								end.linkTo(anchor = parent.end)
							}
			)
			{
				// With a null description the icon gives screen readers no label, and an
				// Unspecified tint draws the vector in its own colors instead of the content
				// color.
				Icon(
						imageVector = Icons.Filled.Close,
						contentDescription = null,
						tint = Color.Unspecified)
			}
			
			// The image is placed directly under the title and centered horizontally; its fixed
			// size sets most of the header's height.
			Image(
					painter = painterResource(id = iconRes),
					contentDescription = stringResource(R.string.agent_status_image_description),
					modifier = Modifier
							.width(106.dp)
							.height(119.dp)
							.testTag("tag_agent_status_image")
							.constrainAs(ref = imageRef)
							{
								top.linkTo(anchor = titleRef.bottom)
								start.linkTo(anchor = parent.start)
								end.linkTo(anchor = parent.end)
							})
		}
		
		// Body text is capped at four lines, and any longer text ends with an ellipsis.
		Text(
				text = body,
				modifier = Modifier
						.padding(horizontal = 10.dp, vertical = 14.dp)
						.testTag("tag_agent_status_body"),
				overflow = TextOverflow.Ellipsis,
				maxLines = 4,
				style = bodyStyle)
		
		// The button is always enabled, so onClickProceed fires on every tap.
		ProceedButton(
				containerColor = buttonBackground,
				text = buttonText,
				enabled = true,
				onClick = onClickProceed
		)
	}
}

/**
 * The preview overrides only the texts and icon and passes no-op callbacks, so the styles and
 * colors shown are the defaults.
 */
@RetainedAnnotation
@Preview(showBackground = true)
@Composable
private fun AgentStatusContentPreview()
{
	AgentStatusContent(
			title = "Change You Status",
			body = "Your current Agent App Status is CLOSE, please change your Status",
			buttonText = "Change Now",
			iconRes = R.drawable.ic_agent_status,
			onClickProceed = {},
			onClickClose = {})
}
