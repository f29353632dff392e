package app.linkaccount.complete

import a6.g_2
import a6.k_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cashmanagement.R
import colors.ThemeColors
import app.ui.composables.SpannableText
import q6.j_2
import t3.d3_2
import t3.x5_2
import app.ui.theme.ComposeColors
import v2.n0_2

/**
 * Each block is created once and shared. The properties are var, so any caller can replace a
 * block, and every later read sees the replacement.
 */
internal object LinkAccountFinalScreenSingletons {
    var lambda1: @Composable () -> Unit = { SpannableText(null, R.string.link_account_final_message, ThemeColors.textColor(d3_2.c(d3_2.b)), null) }

    var lambda2: @Composable () -> Unit = {
        x5_2.c(k_2.d(R.string.link_account_final_title), style = ComposeColors.textStyle(d3_2.c(d3_2.b)))
    }

    var lambda3: @Composable () -> Unit = {
        Row(
            horizontalArrangement = Arrangement.Start
        ) {
            // weight(1f) gives the text all the width left after the trailing element. The 16dp
            // end padding keeps a gap before it, so a long message wraps instead of pushing that
            // element out of the row.
            Box(
                modifier = Modifier.weight(1f)
                    .padding(end = 16.dp)
            ) {
                SpannableText(
                    null, R.string.link_account_fail_message, ThemeColors.textColor(d3_2.c(d3_2.b)), null
                )
            }

            // Top alignment keeps this element level with the first line of text when the message
            // wraps.
            n0_2.b(
                g_2.d(R.drawable.ic_link_account_fail),
                "Link account fail",
                Modifier.align(Alignment.Top),
            )
        }
    }

    var lambda4: @Composable () -> Unit = {
        x5_2.c(k_2.d(R.string.link_account_final_subtitle), style = ComposeColors.textStyle(d3_2.c(d3_2.b)))
    }

    /**
     * Same fail message as lambda3 and lambda7, but without their row and trailing element.
     */
    var lambda5: @Composable () -> Unit = {
        SpannableText(null, R.string.link_account_fail_message, ThemeColors.textColor(d3_2.c(d3_2.b)), null)
    }

    var lambda6: @Composable () -> Unit = {
        x5_2.c(k_2.d(R.string.link_account_final_title), textAlign = j_2.h(j_2.b.a()))
    }

    /**
     * Same layout as lambda3. A change to one does not reach the other.
     */
    var lambda7: @Composable () -> Unit = {
        Row(
            horizontalArrangement = Arrangement.Start
        ) {
            Box(
                modifier = Modifier.weight(1f)
                    .padding(end = 16.dp)
            ) {
                SpannableText(
                    null, R.string.link_account_fail_message, ThemeColors.textColor(d3_2.c(d3_2.b)), null
                )
            }

            n0_2.b(
                g_2.d(R.drawable.ic_link_account_fail),
                "Link account fail",
                Modifier.align(Alignment.Top),
            )
        }
    }

    var lambda8: @Composable () -> Unit = {
        x5_2.c(k_2.d(R.string.link_account_final_subtitle), textAlign = j_2.h(j_2.b.a()))
    }
}
