/*
 * Renders one linked account as a full-width clickable row, with the account title, number, bank
 * name and bank logo on the left. When showRemoveButton is true, an underlined text button sits on
 * the right. Tapping the row passes the account to onItemClicked, while tapping the button passes
 * it to onRemoveAccount. Two previews render the same sample account, one with the button and one
 * without.
 */
package ui.bankitem

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.common.RetainedAnnotation
import app.ui.composables.InfoThumbnailWithUrl
import com.prinonia.businessapp.cashmanagement.domain.entities.Account as Account2
import app.ui.theme.ComposeColors

/**
 * Clickable row showing a linked account, optionally followed by a remove button.
 *
 * @param modifier Modifier associated with the item row.
 * @param onItemClicked Invoked when the user clicks on an item row.
 * @param showRemoveButton Whether to show the remove button.
 */
@Composable
internal fun AccountItemRow(
    modifier: Modifier = Modifier,
    account: Account2,
    showRemoveButton: Boolean,
    onRemoveAccount: (Account2) -> Unit,
    onItemClicked: (Account2) -> Unit,
) {

    ConstraintLayout(
        modifier = modifier
            .testTag("tag_account_item_row")
            .fillMaxWidth()
            .clickable { onItemClicked(account) },
    ) {
        // Both references are created on every composition, but buttonRef is only constrained and
        // linked to when showRemoveButton is true.
        val (contentRef, buttonRef) = createRefs()

        Box(
            modifier = Modifier.constrainAs(contentRef) {
                start.linkTo(parent.start, 16.dp)
                // With the button shown, the content ends 8dp before the button's start, so the
                // text stays clear of it. Without the button, the content ends 16dp from the row's
                // end, matching the 16dp start margin.
                end.linkTo(if (showRemoveButton) buttonRef.start else parent.end, if (showRemoveButton) 8.dp else 16.dp)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                // fillToConstraints gives the content exactly the width between its start and end
                // links, so long text must fit that space rather than widening the row.
                width = Dimension.fillToConstraints
                height = Dimension.wrapContent
            },
        ) {
            InfoThumbnailWithUrl(
                titleText = account.accountTitle,
                subtitle = account.accountNo,
                secondarySubtitle = account.bankName,
                imageUrl = account.bankLogoUrl,
            )
        }

        // The same flag decides the content's end link, so the button exists exactly when the
        // content is anchored to it.
        if (showRemoveButton) {
            // The button handles its own tap, so pressing it calls onRemoveAccount without also
            // firing the row's onItemClicked.
            TextButton(
                onClick = { onRemoveAccount(account) },
                modifier = Modifier
                    .testTag("tag_delink_button")
                    .constrainAs(buttonRef) {
                        end.linkTo(parent.end, 8.dp)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        width = Dimension.wrapContent
                        height = Dimension.wrapContent
                    },
            ) {
                Text("ডিলিংক সরাসরি দেখুন", textDecoration = TextDecoration.Underline)
            }
        }
    }
}

/**
 * Preview with the remove button shown; both callbacks do nothing.
 */
@Preview(name = "LinkedAccount", showBackground = true)
@RetainedAnnotation
@Composable
private fun DefaultLinkedAccount() {
    AccountItemRow(
        account = Account2(
            bankCode = "BANK1",
            accountNo = "123456789987651",
            accountTitle = "Sample Holder",
            accountHash = "rwer532452345dsr",
            bankName = "Sample Bank Ltd.",
            bankLogoUrl = "https://i.imgur.com/I0VQrxB.jpeg",
            termsAndCondition = "https://bank.example/terms",
        ),
        showRemoveButton = true,
        onRemoveAccount = {},
        onItemClicked = {},
    )
}

/**
 * Same sample account with showRemoveButton false, so the content stretches to 16dp from the row's
 * end.
 */
@Preview(name = "LinkedAccount", showBackground = true)
@RetainedAnnotation
@Composable
private fun DefaultLinkedAccountWithoutRemoveButtonPreview() {
    AccountItemRow(
        account = Account2(
            bankCode = "BANK1",
            accountNo = "123456789987651",
            accountTitle = "Sample Holder",
            accountHash = "rwer532452345dsr",
            bankName = "Sample Bank Ltd.",
            bankLogoUrl = "https://i.imgur.com/I0VQrxB.jpeg",
            termsAndCondition = "https://bank.example/terms",
        ),
        showRemoveButton = false,
        onRemoveAccount = {},
        onItemClicked = {},
    )
}
