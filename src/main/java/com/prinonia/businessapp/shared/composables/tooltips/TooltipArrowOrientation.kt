/*
 * Four directions a tooltip arrow can take: bottom, top, start, end.
 */
package com.prinonia.businessapp.shared.composables.tooltips

enum class TooltipArrowOrientation {
    BOTTOM,
    TOP,
    START,
    END,
}
