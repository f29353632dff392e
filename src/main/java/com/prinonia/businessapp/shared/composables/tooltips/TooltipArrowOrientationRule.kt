/*
 * Chooses whether arrow orientation follows the anchor or stays fixed.
 */
package com.prinonia.businessapp.shared.composables.tooltips

enum class TooltipArrowOrientationRule {
    ALIGN_ANCHOR,
    ALIGN_FIXED,
}
