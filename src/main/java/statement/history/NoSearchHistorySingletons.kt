package statement.history

import app.config3.HomeContract
import app.ui.theme.buttonLabelStyle
import b3.x0_2
import i4.j_2
import t3.d3_2
import t3.x5_2

/**
 * Shared object with a var property; reassigning lambda1 changes the content for every reader.
 */
public object NoSearchHistorySingletons {
    // Button content: a single text label.
    public var `lambda1`: @j_2 (x0_2) -> Unit = { it: x0_2 ->
        x5_2.c(
            text = a6.k_2.d(HomeContract.string.no_search_history_button_label),
            style = d3_2.c.buttonLabelStyle(),
        )
    }
}
