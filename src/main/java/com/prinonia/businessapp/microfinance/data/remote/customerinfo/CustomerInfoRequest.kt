package com.prinonia.businessapp.microfinance.data.remote.customerinfo

import com.squareup.moshi.JsonClass
import app.payment.params.CustomerParam

@JsonClass(generateAdapter = true)
data class CustomerInfoRequest(
    val wallet: String,
    val fingerPrintId: String,
    val simSerial: String,
    val customerParam: CustomerParam,
) {
    fun toMap(): Map<String, Any> {
        return buildMap<String, Any> {
            // The wallet goes out under the key msisdn, so the names in the body map differ from
            // the property names.
            this["msisdn"] = wallet
            this["fingerPrintId"] = fingerPrintId
            this["simSerial"] = simSerial
            this["params"] = customerParam.requestMap
        }
    }
}
