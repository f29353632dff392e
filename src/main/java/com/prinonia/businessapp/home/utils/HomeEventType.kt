/*
 * Names home and QR tap events and turns each into a dotted event key for tracking.
 */
package com.prinonia.businessapp.home.utils

enum class HomeEventType {
  Home,
  OpenDrawer,
  QrCode,
  NavigateBack,
  Download,
  TapForBalance,
  PromoBanner,
  Feature,
  RefreshTransactions,
  HideLatestTransactionTooltip,
  B2bAckYes,
  B2bAckNo,
  B2bRating;

  override fun toString(): String {
    return when (this) {
      Home ->  "bKash.agent.app.home.tap.$name"
      // Only these two use the qr prefix; every other constant gets the home prefix.
      NavigateBack, Download -> "bKash.agent.app.qr.tap.$name"
      else -> "bKash.agent.app.home.tap.$name"
    }
  }
}
