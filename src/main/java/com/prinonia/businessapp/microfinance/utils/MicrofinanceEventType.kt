/*
 * Names the tap events of the microfinance flow and turns each into a dotted event key.
 */
package com.prinonia.businessapp.microfinance.utils

enum class MicrofinanceEventType {
    Microfinance,
    NavigateBack,
    OpenDrawer,
    Proceed,
    Search,
    Receipt,
    Download,
    SelectPartner,
    Retry,
    Sample,
    TnC,
    SelectProduct,
    UnselectProduct,
    ChangeAmount,
    SeeMore,
    SeeLess,
    Done,
    SelneNix,
    Close,
    BackToHome;

    /**
     * Microfinance alone uses the home prefix, giving ...home.tap.Microfinance, while every other
     * value gets ...microfinance.tap.<name>, for example ...microfinance.tap.Proceed.
     */
    override fun toString(): String {
        return when (this) {
            Microfinance -> "examplepay.agent.app.home.tap." + name
            else -> "examplepay.agent.app.microfinance.tap." + name
        }
    }
}
