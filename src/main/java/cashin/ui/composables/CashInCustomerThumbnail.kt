/*
 * Renders the beneficiary as a centered thumbnail with the customer icon, using the same
 * name-or-wallet choice as CashInBeneficiary.
 */
package cashin.ui.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.prinonia.businessapp.R as TradeState
import app.ui.composables.InfoThumbnailWithResId

@Composable
fun CashInCustomerThumbnail(beneficiary: String?, wallet: String) {
    // Padding is added on the start, end and bottom only, so no top spacing is added here.
    Box(
        modifier = Modifier
            .padding(
                start = 22.dp, end = 22.dp, bottom = 30.dp
            ),
        contentAlignment = Alignment.Center,
    ) {
        // For a null or "" beneficiary the wallet becomes the title and no subtitle is passed;
        // otherwise the wallet moves to the subtitle.
        if (beneficiary.isNullOrEmpty()) {
            InfoThumbnailWithResId(
                titleText = wallet,
                resId = TradeState.drawable.ic_customer,
            )
        } else {
            InfoThumbnailWithResId(
                titleText = beneficiary,
                subtitle = wallet,
                resId = TradeState.drawable.ic_customer,
            )
        }
    }
}
