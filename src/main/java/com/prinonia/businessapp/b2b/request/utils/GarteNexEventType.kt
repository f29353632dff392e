package com.prinonia.businessapp.b2b.request.utils

enum class GarteNexEventType {
    GarteNex,
    AmountInput,
    NavigateBack,
    SelectRequest,
    OpenDrawer,
    BackPress,
    BackToHome,
    Proceed,
    SelneNix,
    Close,
    Done;

    /**
     * GarteNex is reported under the home tap prefix. Every other value goes under the
     * garteNex tap prefix, followed by the constant's name.
     */
    override fun toString(): String {
        return when (this) {
            GarteNex -> "bKash.agent.app.home.tap.${this.name}"
            else -> "bKash.agent.app.garteNex.tap.${this.name}"
        }
    }
}
