/*
 * Renders one tappable campaign row with three parts laid out by a ConstraintLayout: a campaign
 * icon pinned top-start, a text column in the middle, and a chevron centred at the end. The
 * constraint objects StartConstraints, StatusChipConstraints and EndConstraints position those
 * three parts. The middle column stacks the title, an expiration line, a status line with an
 * inline icon, and a wrapping row of incentive and tag chips, all read from the Campaign passed
 * in. Campaign.status drives three separate when-expressions for the status label, icon and
 * colour, which must be kept in step. A preview function renders the row with sample data.
 */
package app.campaign.dashboard

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.prinonia.businessapp.campaign.domain.entities.enums.Status
import com.prinonia.businessapp.campaign.domain.entities.enums.TargetType
import com.prinonia.businessapp.core.utils.DateFormat
import app.common.formatTakaWithCommas
import com.prinonia.businessapp.R
import app.common.formatDate
import app.ui.theme.ColorPalette
import app.ui.theme.ComposeColors
import campaign.Campaign
import campaign.ExpirationDetails
import campaign.ServiceDetails
import campaign.Target
import java.util.Date

/**
 * Stateless: everything shown comes from campaign, and a tap anywhere on the row hands that same
 * campaign back through onClick.
 */
@Composable
fun CampaignItem(
    campaign: Campaign,
    onClick: (Campaign) -> Unit
) {
    // clickable is applied before padding, so the 16dp padding band is part of the touch target;
    // swapping them would shrink the tappable area to the content inside the padding.
    ConstraintLayout(
        modifier =
            Modifier
                .fillMaxWidth()
                .clickable(onClick = { onClick(campaign) })
                .padding(16.dp)
    ) {
        // The icon and chevron are anchored to the parent, and the text column is anchored between
        // them. The column's constraints read icon and details, so all three must come from this
        // one createRefs call.
        val (icon, texts, details) = createRefs()

        Image(
            painter = painterResource(id = R.drawable.ic_campaign),
            contentDescription = "icon campaign",
            modifier =
                Modifier
                    .constrainAs(icon, StartConstraints)
        )

        // The column's width is fillToConstraints between the icon and the chevron, so long text
        // wraps or ellipsizes inside that span instead of running under the chevron.
        Column(
            modifier = Modifier.constrainAs(
                texts,
                StatusChipConstraints(
                    iconRef = icon,
                    detailsRef = details
                )
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title is capped at five lines, and anything longer ends in an ellipsis.
            Text(
                text = campaign.title,
                modifier = Modifier.padding(bottom = 4.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 5,
                style = ComposeColors.titleStyle(MaterialTheme.typography)
            )

            // The line is the label, a colon, then the formatted date; for example, label "Expires
            // on" gives "Expires on: " followed by dateTime formatted with
            // DateFormat.hhmmMMddyyyy.
            val expirationPrefix = campaign.expirationDetails.label
            val expirationTime = campaign.expirationDetails.dateTime.formatDate(
                DateFormat.hhmmMMddyyyy
            )
            Text(
                modifier = Modifier.padding(vertical = 4.dp),
                text = "$expirationPrefix: $expirationTime",
                style = ComposeColors.textSecondary(MaterialTheme.typography)
            )

            // This id links the placeholder appended into the string to the entry with the same
            // key in inlineContent, so the two must match for the status icon to be placed.
            val inlineContentId = "iconId"
            // Because the size is in sp, the square placeholder scales with the user's font size
            // along with the status text.
            val iconSize = 16.sp
            Text(
                text = buildAnnotatedString {
                    appendInlineContent(
                        id = inlineContentId,
                        alternateText = "[icon]"
                    )
                    append(" ")
                    // This when has no else branch, so it must cover every Status value. Adding a
                    // value to Status requires updating this label, the icon choice and the colour
                    // choice below.
                    append(
                        when (campaign.status) {
                            Status.IN_PROGRESS -> {
                                val progressDescription =
                                    stringResource(R.string.status_running)
                                progressDescription
                            }

                            Status.COMPLETED -> {
                                stringResource(R.string.status_completed)
                            }

                            Status.EXPIRED -> {
                                stringResource(R.string.msg_expired)
                            }
                        }
                    )
                },
                modifier = Modifier.padding(vertical = 4.dp),
                // Status icon drawn in place of the "[icon]" placeholder
                inlineContent = mapOf(
                    inlineContentId to InlineTextContent(
                        placeholder = Placeholder(
                            width = iconSize,
                            height = iconSize,
                            placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
                        ),
                        children = {
                            val icon = when (campaign.status) {
                                Status.IN_PROGRESS -> R.drawable.ic_inprogress
                                Status.COMPLETED -> R.drawable.ic_colortick
                                Status.EXPIRED -> R.drawable.ic_expired
                            }

                            Image(
                                painter = painterResource(icon),
                                contentDescription = "icon status",
                                modifier = Modifier.fillMaxSize()
                            )
                        }
                    )
                ),
                style = ComposeColors.statusTextStyle(MaterialTheme.typography).copy(
                    color = when (campaign.status) {
                        // copy replaces only the colour of statusTextStyle and keeps its other
                        // properties, so the status label and its colour always follow the same
                        // Status.
                        Status.IN_PROGRESS -> ColorPalette.success
                        Status.COMPLETED -> ColorPalette.accent
                        Status.EXPIRED -> ColorPalette.muted
                    }
                )
            )

            // maxItemsInEachRow = Int.MAX_VALUE sets no count limit, so a chip moves to a new row
            // only when it doesn't fit the remaining width. Chips are 8dp apart both within a row
            // and between rows.
            @OptIn(ExperimentalLayoutApi::class)
            FlowRow(
                modifier = Modifier
                    .padding(top = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                maxItemsInEachRow = Int.MAX_VALUE
            ) {
                // The incentive chip is always first, followed by one chip per tag; with an empty
                // tag list, only this chip shows.
                val incentive = campaign.aggregateIncentive.formatTakaWithCommas()
                // Modifier order matters here. clip comes before background so the fill gets the
                // 4dp rounded corners, and padding comes after background so the spacing sits
                // inside the coloured area.
                Text(
                    text = stringResource(R.string.in_bdt, incentive),
                    modifier = Modifier
                        .clip(RoundedCornerShape(4.dp))
                        .background(ColorPalette.pinPad)
                        .padding(
                            horizontal = 4.dp,
                            vertical = 2.dp
                        ),
                    style = ComposeColors.getSurface(MaterialTheme.typography).copy(
                        color = ColorPalette.onPinPad
                    )
                )

                // Tag chips use the same clip-then-background order, with a border-coloured fill
                // and 3dp vertical padding against the incentive chip's 2dp.
                campaign.tags.forEach { tag ->
                    Text(
                        text = tag,
                        modifier = Modifier
                            .clip(RoundedCornerShape(4.dp))
                            .background(ColorPalette.border)
                            .padding(
                                horizontal = 4.dp,
                                vertical = 3.dp
                            ),
                        style = ComposeColors.textTertiary(MaterialTheme.typography)
                    )
                }
            }
        }

        // EndConstraints links both top and bottom to the parent, which centres the chevron
        // vertically on the row.
        Image(
            painter = painterResource(id = R.drawable.ic_right_head_arrow),
            contentDescription = "icon_details",
            modifier = Modifier.constrainAs(details, EndConstraints)
        )

    }
}

@Preview(name = "Campaign Item", showBackground = true)
@Composable
fun CampaignItemPreview() {
    // Uses the current time, so the rendered expiration date changes with each preview render.
    val now = Date()
    // CampaignItem reads only title, expirationDetails, status, aggregateIncentive and tags; the
    // remaining fields just complete the constructor.
    val sampleCampaign = Campaign(
        id = "1",
        title = "Big Rewards with the 4 services Combo Daily Campaigns!",
        expirationDetails = ExpirationDetails(
            label = "Expires on",
            dateTime = now
        ),
        status = Status.IN_PROGRESS,
        aggregateIncentive = 10000.00,
        tags = listOf("Daily Campaign", "Special Hours 3:00pm-5:00pm"),
        tncUrl = "https://example.com/example",
        serviceDetails = ServiceDetails(
            label = "Target Services",
            detail = "Cash In + Cash Out"
        ),
        targets = listOf(
            Target(
                targetToReach = "10000.00",
                type = TargetType.AMOUNT,
                label = "Target 1",
                incentive = 5000.0
            )
        )
    )
    CampaignItem(
        campaign = sampleCampaign,
        onClick = {}
    )
}
