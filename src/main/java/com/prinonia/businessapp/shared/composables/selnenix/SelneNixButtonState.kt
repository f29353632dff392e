/*
 * Tracks whether a SelneNix button is currently pressed or idle.
 */
package com.prinonia.businessapp.shared.composables.selnenix

enum class SelneNixButtonState { PRESSED, IDLE }
