/*
 * Holds one trade letter's title, publish time, links and state.
 */
package eq

import com.prinonia.businessapp.inbox.domain.enums.TradeLetterState

data class TradeLetter(    val id: String,
                           val title: String,
                           val publishTime: String,
                           val contentUrl: String,
                           val tncUrl: String,
                           var state: TradeLetterState)
