/*
 * Shows the beneficiary as a labeled title with the customer icon, picking one of two layouts by
 * whether a beneficiary name is present.
 */
package cashin.ui.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.prinonia.businessapp.R as TradeState
import app.ui.composables.LabeledTitle

@Composable
fun CashInBeneficiary(beneficiary: String?, wallet: String) {
    val label = stringResource(TradeState.string.beneficiary_label)
    // A null or empty name puts the wallet in the value slot; otherwise the name is the value and
    // the wallet becomes the subtitle.
    if (beneficiary.isNullOrEmpty()) {
        LabeledTitle(
            title = label,
            value = wallet,
            icon = TradeState.drawable.ic_customer
        )
    } else {
        LabeledTitle(
            title = label,
            value = beneficiary,
            subtitle = wallet,
            icon = TradeState.drawable.ic_customer
        )
    }
}
