/*
 * Gives receipt navigation the same single-top option as customer input, so a receipt already on
 * top is reused rather than duplicated.
 */
package app.microfinance.nav

import androidx.navigation.NavOptionsBuilder

object ReceiptNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        navOptionsBuilder.launchSingleTop = true
    }
}
