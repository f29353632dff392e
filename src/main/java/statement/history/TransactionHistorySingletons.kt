package statement.history

import androidx.compose.foundation.layout.f0_2
import androidx.compose.ui.Modifier
import app.config3.HomeContract
import app.ui.theme.outlinedButtonLabelStyle
import b3.d1_2
import b3.x0_2
import i4.j_2
import t3.d3_2
import t3.u2_2
import t3.x5_2

/**
 * Both lambdas use the same 10 and 6 sizes and the same label style; change them together to keep
 * the two buttons matching.
 */
public object TransactionHistorySingletons {
    // Outlined button content: icon, spacer, then the label.
    public var `lambda1`: @j_2 (x0_2) -> Unit = { it: x0_2 ->
        u2_2.b(
            painter = a6.g_2.d(HomeContract.drawable.history_first_action_icon),
            contentDescription = null,
            modifier = f0_2.w(Modifier, y6.i_2.h(10)),
        )
        d1_2.a(f0_2.w(Modifier, y6.i_2.h(6)))
        x5_2.c(
            text = a6.k_2.d(HomeContract.string.history_first_action_label),
            style = d3_2.c.outlinedButtonLabelStyle(),
        )
    }

    /**
     * Same layout as lambda1, differing only in the second action's drawable and string resources.
     */
    public var `lambda2`: @j_2 (x0_2) -> Unit = { it: x0_2 ->
        u2_2.b(
            painter = a6.g_2.d(HomeContract.drawable.history_second_action_icon),
            contentDescription = null,
            modifier = f0_2.w(Modifier, y6.i_2.h(10)),
        )
        d1_2.a(f0_2.w(Modifier, y6.i_2.h(6)))
        x5_2.c(
            text = a6.k_2.d(HomeContract.string.history_second_action_label),
            style = d3_2.c.outlinedButtonLabelStyle(),
        )
    }
}
