/*
 * Two acknowledgement states, which Moshi maps to JSON "Acknowledged" and "Unacknowledged".
 */
package com.prinonia.businessapp.inbox.domain.enums

import com.squareup.moshi.Json

enum class TradeLetterState {
    @Json(name = "Acknowledged")
    ACKNOWLEDGED,

    @Json(name = "Unacknowledged")
    UNACKNOWLEDGED
}
