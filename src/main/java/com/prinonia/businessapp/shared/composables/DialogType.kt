/*
 * Distinguishes success dialogs from error dialogs; only these two kinds exist.
 */
package com.prinonia.businessapp.shared.composables

enum class DialogType {
    Success,
    Error
}
