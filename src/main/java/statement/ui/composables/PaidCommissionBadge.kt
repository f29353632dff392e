package statement.ui.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.config3.R

/**
 * The commission mark shown before a summary row's label (SummaryItem's startContent).
 */
@Composable
fun PaidCommissionBadge() {
    // Fixed at a 14dp square; the contentDescription is what accessibility services announce for
    // the mark.
    Image(
        modifier = Modifier.size(14.dp),
        painter = painterResource(id = R.drawable.commission_filled),
        contentDescription = "commission icon"
    )
}
