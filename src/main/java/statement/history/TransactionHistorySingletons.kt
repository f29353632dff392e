/*
 * Supplies content for two outlined buttons as composable lambdas that take a RowScope. Each emits
 * a 10 dp icon, a 6 dp spacer and a text label in that order, so they line up horizontally inside
 * the caller's Row. Icons pass a null contentDescription, so accessibility services skip them and
 * only the text label describes the action.
 */
package statement.history

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Icon
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Modifier
import app.config3.R as HomeContract
import app.ui.theme.outlinedButtonLabelStyle
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text

/**
 * Both lambdas are vars on one shared object instance, so reassigning either one changes what
 * every later composition that reads it will draw.
 */
public object TransactionHistorySingletons {
    // Outlined button content: icon, spacer, then the label.
    public var `lambda1`: @Composable (RowScope) -> Unit = { it: RowScope ->
        Icon(
            painter = painterResource(HomeContract.drawable.history_first_action_icon),
            contentDescription = null,
            modifier = Modifier.size(10.dp),
        )
        Spacer(Modifier.size(6.dp))
        Text(
            text = stringResource(HomeContract.string.history_first_action_label),
            style = MaterialTheme.typography.outlinedButtonLabelStyle(),
        )
    }

    /**
     * Same layout and sizes as lambda1, but with the second action's icon and label resources; the
     * unused RowScope argument leaves placement to the enclosing Row.
     */
    public var `lambda2`: @Composable (RowScope) -> Unit = { it: RowScope ->
        Icon(
            painter = painterResource(HomeContract.drawable.history_second_action_icon),
            contentDescription = null,
            modifier = Modifier.size(10.dp),
        )
        Spacer(Modifier.size(6.dp))
        Text(
            text = stringResource(HomeContract.string.history_second_action_label),
            style = MaterialTheme.typography.outlinedButtonLabelStyle(),
        )
    }
}
