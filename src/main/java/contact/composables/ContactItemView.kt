/*
 * Renders one contact as a tappable row showing an avatar, the name, and either its only phone
 * number or a chip inviting the user to see all numbers. ContactItemView keeps an isExpanded flag
 * in remembered state. Tapping a contact with several numbers sets that flag, which composes
 * ConnectMode after the row with the name and the full number list. In every case onContactClick
 * receives a Contact: the original one when there is one number, or a copy narrowed to the number
 * picked in ConnectMode. Two previews render the multi-number and single-number layouts.
 */
package contact.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.R
import app.annotations.PreviewOnly
import app.contact.model.Contact
import app.ui.composables.ThumbnailIconImage
import app.ui.theme.ColorPalette
import app.ui.theme.labelTextStyle
import app.ui.theme.primaryTextStyle
import app.ui.theme.secondaryTextStyle

/**
 * Preview of the multi-number layout: two phones, so the chip is drawn instead of a number.
 */
@PreviewOnly
@Preview(showBackground = true)
@Composable
private fun ContactItemPreview() {
    ContactItemView(
        contact = Contact(
            id = "0234",
            name = "John Doe",
            phones = listOf("0100000001", "0100000002"),
        ),
        onContactClick = {}
    )
}

/**
 * The width and height are passed to the avatar as raw floats through Dp.value, so the 50.dp
 * defaults arrive as 50f.
 */
@Composable
fun ContactItemView(
    modifier: Modifier = Modifier,
    contact: Contact,
    width: Dp = 50.dp,
    height: Dp = 50.dp,
    onContactClick: (Contact) -> Unit
) {
    // remember keeps the flag across recompositions of this item only, so each row controls its
    // own picker.
    var isExpanded by remember { mutableStateOf(false) }

    Row(
        modifier = modifier
            .testTag("tag_contact_body")
            .fillMaxWidth()
            .clickable {
                // A contact with several numbers lets the user pick one first
                if (contact.phones.size > 1) {
                    isExpanded = true
                } else {
                    // Also reached when phones is empty, since zero is not greater than one, so
                    // the callback then gets a contact with no numbers.
                    onContactClick(contact)
                }
            },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Spacer(modifier = Modifier.width(16.dp))
        ThumbnailIconImage(
            width = width.value,
            height = height.value,
            iconRes = R.drawable.ic_contact_avatar,
            contentDescription = "contact avatar"
        )
        Spacer(modifier = Modifier.width(16.dp))

        Column(
            modifier = Modifier.wrapContentSize(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            // TextOverflow.Visible with maxLines = 1 lets a long name draw past its bounds rather
            // than wrap or ellipsize.
            Text(
                text = contact.name,
                modifier = Modifier.testTag("tag_contact_name"),
                overflow = TextOverflow.Visible,
                maxLines = 1,
                style = MaterialTheme.typography.primaryTextStyle.copy(color = ColorPalette.primaryContainer)
            )
            // Only exactly one number is shown inline; an empty list also falls through to the
            // chip branch below.
            if (contact.phones.size == 1) {
                Spacer(modifier = Modifier.height(3.dp))
                Text(
                    text = contact.phones.first(),
                    modifier = Modifier.testTag("tag_contact_number"),
                    overflow = TextOverflow.Visible,
                    maxLines = 1,
                    style = MaterialTheme.typography.secondaryTextStyle
                )
            } else {
                // The chip has at least 25.dp of height, and the 25.dp corner radius makes its
                // ends fully rounded at that size. The outer spacers give it 16.dp of inner
                // padding on each side.
                Row(
                    modifier = Modifier
                        .padding(vertical = 4.dp)
                        .requiredHeightIn(min = 25.dp)
                        .background(color = ColorPalette.chipBackground, shape = RoundedCornerShape(25.dp)),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Spacer(modifier = Modifier.width(16.dp))
                    Icon(
                        painterResource(R.drawable.ic_arrow_down),
                        contentDescription = "down arrow icon",
                        Modifier.height(12.dp)
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(
                        text = stringResource(R.string.see_all_numbers),
                        modifier = Modifier.testTag("tag_see_all_numbers"),
                        style = MaterialTheme.typography.labelTextStyle.copy(color = ColorPalette.primaryContainer)
                    )
                    Spacer(modifier = Modifier.width(16.dp))
                }
            }
        }
        Spacer(modifier = Modifier.width(16.dp))
    }
    // Composed outside the Row, so the picker is not laid out inside the item's horizontal
    // arrangement.
    if (isExpanded) {
        // onDismiss clears the flag, and the picker leaves composition on the next recomposition.
        // For example, with phones ["0100000001", "0100000002"] and "0100000002" picked,
        // onSelection passes a copy with the same id and name and phones = ["0100000002"].
        ConnectMode(
            contact.name,
            contact.phones,
            onDismiss = {
                isExpanded = false
            },
            onSelection = {
                onContactClick(contact.copy(phones = listOf(it)))
            }
        )
    }
}

/**
 * Preview of the single-number layout, where the number is shown under the name and a tap goes
 * straight to the callback.
 */
@PreviewOnly
@Preview(showBackground = true)
@Composable
private fun SingleContactItemPreview() {
    ContactItemView(
        contact = Contact(
            id = "0234",
            name = "John Doe",
            phones = listOf("0100000001"),
        ),
        onContactClick = {}
    )
}
