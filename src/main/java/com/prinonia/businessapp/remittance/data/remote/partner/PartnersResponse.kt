/*
 * Models the partners reply: a version number and a list of partners. Each Partner carries display
 * text, a logo URL, terms and an integer displayOrder.
 */
package com.prinonia.businessapp.remittance.data.remote.partner

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PartnersResponse(
    @Json(name = "version") val version: Int,
    @Json(name = "partners") val partners: List<Partner>,
) {
    @JsonClass(generateAdapter = true)
    data class Partner(
        @Json(name = "code") val code: String,
        @Json(name = "displayName") val displayName: String,
        @Json(name = "logoUrl") val logoUrl: String,
        @Json(name = "termsAndConditions") val termsAndConditions: String,
        @Json(name = "displayOrder") val displayOrder: Int,
    ) : Comparable<Partner> {
        /**
         * Partners are compared by displayOrder alone, so sorting places order 1 before order 3.
         * Two partners with equal order compare as 0 even when their other fields differ.
         */
        override fun compareTo(other: Partner): Int = displayOrder.compareTo(other.displayOrder)
    }
}
