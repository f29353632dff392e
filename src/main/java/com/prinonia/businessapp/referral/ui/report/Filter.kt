/*
 * Two filter choices, each carrying a negative Int value, -1 or -3.
 */
package com.prinonia.businessapp.referral.ui.report

enum class Filter(val value: Int) {
    CurrentMonth(-1), ThreeMonths(-3)
}
