package microfinance.ui.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.common.FormatUtils
import app.model.Product
import app.pages2.ProductsPage
import app.ui.theme.ColorPalette

/**
 * One installment product of the products screen: a check box that selects it for the payment (sent to
 * [onSelectionChanged]), its name, the amount to collect with the late fine, and a "change amount" link that
 * hands the product to [onAmountEdited]. Absent from the tree; written from the products screen's calls
 * ([index] and [seeMore] come with the rows after the first two).
 */
@Composable
fun ProductItemRow(
    modifier: Modifier = Modifier,
    productsPage: ProductsPage,
    product: Product,
    index: Int = 0,
    seeMore: Boolean = true,
    onSelectionChanged: (Boolean) -> Unit,
    onAmountEdited: (Product) -> Unit,
) {
    // The index gives each row its own test tag; for example, the first row is tag_product_0.
    Row(
        modifier = modifier.fillMaxWidth().padding(16.dp).testTag("tag_product_$index"),
        verticalAlignment = Alignment.Top
    ) {
        // With seeMore false, only the rows at index 0 and 1 stay selectable. With the defaults
        // (index 0, seeMore true), the box is always enabled.
        Checkbox(
            checked = product.isSelected,
            enabled = seeMore || index < 2,
            onCheckedChange = onSelectionChanged
        )
        Column(modifier = Modifier.padding(start = 8.dp)) {
            Text(text = product.name)
            Text(text = "${productsPage.amountLabel}: ${FormatUtils.formatTaka(product.amount)}")
            Text(text = "${productsPage.lateFineLabel}: ${FormatUtils.formatTaka(product.penaltyAmount)}")
            // Only this label is clickable; a tap hands this row's product to onAmountEdited.
            Text(
                text = productsPage.changeAmountLabel,
                color = ColorPalette.rippleDefault,
                modifier = Modifier.clickable { onAmountEdited(product) }
            )
        }
    }
}
