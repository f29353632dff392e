package com.prinonia.businessapp.shared.composables.tooltips

/**
 * The enumeration of tooltip arrow position rules.
 */
enum class TooltipArrowPositionRule {
    /**
     * Reordering these constants changes their ordinal values.
     */
    ALIGN_ANCHOR,

    ALIGN_BALLOON,
}
