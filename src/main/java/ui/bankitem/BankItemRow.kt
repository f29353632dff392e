/*
 * Renders one bank as a full-width, clickable, test-tagged row showing its name and logo through
 * InfoThumbnailWithUrl, and hands the whole Bank back to the caller on tap; a private preview
 * shows the row with sample data and a no-op callback.
 */
package ui.bankitem

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.prinonia.businessapp.cashmanagement.domain.entities.Bank
import annotations.PreviewOnly as ThemePreviews2x2
import app.ui.composables.InfoThumbnailWithUrl
import app.ui.theme.ComposeColors

/**
 * The caller's modifier is applied first, so any padding it carries sits outside the clickable
 * area.
 */
@Composable
fun BankItemRow(
    modifier: Modifier,
    bank: Bank,
    onItemClicked: (Bank) -> Unit,
) {
    // Every row gets the same test tag, so tests must tell rows apart by position or text.
    Row(
        modifier = modifier
            .testTag("tag_bank_item_row")
            .fillMaxWidth()
            .clickable {
                // The whole Bank, not only its id, goes to the callback.
                onItemClicked(bank)
            },
    ) {
        InfoThumbnailWithUrl(
            titleText = bank.name,
            imageUrl = bank.logoUrl
        )
    }
}

@ThemePreviews2x2
@Preview(name = "AvailableBanks", showBackground = true)
@Composable
private fun DefaultAvailableBanks() {
    BankItemRow(
        modifier = Modifier.padding(horizontal = 16.dp),
        bank = Bank("MTB1","Mutual Trust Bank Ltd.", "https://i.imgur.com/I0VQrxB.jpeg", "https://wallet.example/mtb-toc"),
        onItemClicked = { },
    )
}
