/*
 * Renders a full-width balance header: a label, the balance amount with an optional refresh icon
 * beside it, and an update-time line, all stacked and centred. Callers pass already formatted
 * strings and own the refresh state. The view only reports taps through onRefresh, and it spins
 * the icon while isRefreshing is true. The rotation angle comes from an infinite transition that
 * keeps running, and it is applied only during a refresh. Each text and the icon carry a test tag
 * for UI tests.
 */
package statement.ui.composables

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import resources.R
import app.ui.theme.ColorPalette
import app.ui.theme.balanceLabelStyle
import app.ui.theme.balanceAmountStyle
import app.ui.theme.updateTimeStyle

/**
 * Preview with the refresh icon shown but idle, so the rotation stays at 0 degrees.
 */
@Preview(showBackground = true)
@Composable
private fun BalanceItemPreview() {
    BalanceView(
        balanceLabel = "বর্তমান ব্যালেন্স",
        balance = "৳5000.00",
        updateTime = "শেষ আপডেট: 8.00PM 12/03/19",
        showRefresh = true,
        isRefreshing = false,
        onRefresh = {}
    )
}

/**
 * All three strings are displayed as given, with no formatting. showRefresh and isRefreshing
 * default to false, so by default no icon appears.
 */
@Composable
fun BalanceView(
    modifier: Modifier = Modifier,
    balanceLabel: String,
    balance: String,
    updateTime: String,
    showRefresh: Boolean = false,
    isRefreshing: Boolean = false,
    onRefresh: () -> Unit = {}
) {
    val infiniteTransition = rememberInfiniteTransition(label = "infinite transition")
    // The angle sweeps linearly from 0 to 360 every 2000 ms and then restarts. Since 360 and 0
    // look the same, the spin appears seamless. Example: 500 ms into a cycle the angle is 90
    // degrees.
    val infiniteAnimation by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 2000, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = "float animation"
    )

    Column(
        modifier
            .fillMaxWidth()
            .background(ColorPalette.textPrimary)
            .padding(vertical = 24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = balanceLabel,
            modifier = Modifier
                .padding(bottom = 4.dp)
                .testTag("tag_transaction_summary_balance_label"),
            style = MaterialTheme.typography.balanceLabelStyle
        )
        Row(
            Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = balance,
                modifier = Modifier
                    .padding(start = 16.dp, end = 8.dp, bottom = 4.dp)
                    .testTag("tag_transaction_summary_balance"),
                style = MaterialTheme.typography.balanceAmountStyle
            )
            if (showRefresh) {
                // Modifier order matters. rotate comes first so the clipped, clickable area turns
                // with the icon. clip comes before clickable so the ripple stays circular. padding
                // comes after clickable so the tap target grows by 8 dp on every side. Clicks are
                // disabled while refreshing, so onRefresh cannot fire again mid-refresh. The
                // trailing positional argument is the tint.
                Icon(
                    painterResource(id = R.drawable.ic_refresh),
                    contentDescription = "refresh icon",
                    modifier = Modifier
                        .rotate(if (isRefreshing) infiniteAnimation else 0f)
                        .clip(CircleShape)
                        .clickable(
                            enabled = !isRefreshing,
                            onClick = onRefresh
                        )
                        .padding(8.dp)
                        .testTag("tag_transaction_summary_refresh_icon"),
                    ColorPalette.rippleDefault
                )
            }
        }
        Text(
            text = updateTime,
            modifier = Modifier.testTag("tag_transaction_summary_update_time"),
            style = MaterialTheme.typography.updateTimeStyle
        )
    }
}
