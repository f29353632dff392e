/*
 * Names four promo banner actions: an app feature, two browser choices, or UNKNOWN.
 */
package com.prinonia.businessapp.shared.domain

enum class PromoBannerAction {
    APP_FEATURE,
    INTERNAL_BROWSER,
    DEFAULT_BROWSER,
    UNKNOWN
}
