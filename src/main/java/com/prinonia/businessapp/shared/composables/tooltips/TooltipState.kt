/*
 * Tooltip visibility state, with NONE distinct from both OPEN and CLOSE.
 */
package com.prinonia.businessapp.shared.composables.tooltips

enum class TooltipState {
    NONE,
    OPEN,
    CLOSE
}
