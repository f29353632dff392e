/*
 * Pairs each promo banner link kind with its string value, webLink or appLink.
 */
package com.prinonia.businessapp.shared.domain

enum class PromoBannerActionType(val value: String) {
    WebLink("webLink"),
    AppLink("appLink")
}
