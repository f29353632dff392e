/*
 * Lists the two placements a dialog can take: bottom or top.
 */
package com.prinonia.businessapp.shared.composables

enum class DialogPosition {
    Bottom, Top
}
