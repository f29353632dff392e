/*
 * Models the banner response as an optional list of banners, each with an image, two date values,
 * an optional action and optional bottom-modal contents.
 */
package com.prinonia.businessapp.home.data.remote.promobanner

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromoBannerResponse(
    @Json(name = "promoBanners") val promoBanners: List<PromoBanner>?
) {
    /**
     * Only the action and bottom-modal fields are nullable; bannerName, imageUrl, both dates and
     * isBottomModalAvailable are declared non-null.
     */
    @JsonClass(generateAdapter = true)
    data class PromoBanner(
        @Json(name = "bannerName") val bannerName: String,
        @Json(name = "imageUrl") val imageUrl: String,
        @Json(name = "effectiveDate") val effectiveDate: Long,
        @Json(name = "expiryDate") val expiryDate: Long,
        @Json(name = "actionType") val actionType: String?,
        @Json(name = "actionLink") val actionLink: String?,
        @Json(name = "isBottomModalAvailable") val isBottomModalAvailable: Boolean,
        @Json(name = "bottomModalTitle") val bottomModalTitle: String?,
        @Json(name = "bottomModalBody") val bottomModalBody: String?,
        @Json(name = "bottomModalImageUrl") val bottomModalImageUrl: String?
    )
}
