/*
 * Carries the three device identity strings for pre-init, written under the msisdn, fingerPrintId
 * and simSerial keys, and passes them up to DeviceIdentity.
 */
package com.prinonia.businessapp.core.data.remote.auth.preinit

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.network.DeviceIdentity

@JsonClass(generateAdapter = true)
data class PreInitRequest(
    @param:Json(name = "msisdn")
    override val wallet: String,

    @param:Json(name = "fingerPrintId")
    override val fingerPrintId: String,

    @param:Json(name = "simSerial")
    override val simSerial: String
) : DeviceIdentity(wallet, fingerPrintId, simSerial)
