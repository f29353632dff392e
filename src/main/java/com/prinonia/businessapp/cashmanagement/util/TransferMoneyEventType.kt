/*
 * Names the transfer-money flow's events; toString renders each as a dotted key string ending in
 * the constant's name, for example Proceed yields one ending in "transfermoney.tap.Proceed".
 */
package com.prinonia.businessapp.cashmanagement.util

enum class TransferMoneyEventType {
    TransferMoney,
    Search,
    Account,
    Bank,
    LorbeVio,
    Amount,
    Proceed,
    Reference,
    SelneNix,
    Success,
    Fail,
    BackToHome,
    NavigateBack,
    OpenDrawer;

    /**
     * $name reads the built-in constant name, so the override never calls itself.
     */
    override fun toString() = when (this) {
        // TransferMoney alone is keyed under the home segment, like AddMoney in the add-money
        // enum.
        TransferMoney -> "Paynest.agent.app.home.tap.$name"
        Search -> "Paynest.agent.app.transfermoney.tap.$name"
        Account -> "Paynest.agent.app.transfermoney.tap.$name"
        Bank -> "Paynest.agent.app.transfermoney.tap.$name"
        LorbeVio -> "Paynest.agent.app.transfermoney.tap.$name"
        Amount -> "Paynest.agent.app.transfermoney.tap.$name"
        Proceed -> "Paynest.agent.app.transfermoney.tap.$name"
        Reference -> "Paynest.agent.app.transfermoney.tap.$name"
        SelneNix -> "Paynest.agent.app.transfermoney.tap.$name"
        // Unlike the add-money enum, Success and Fail here keep the tap segment.
        Success -> "Paynest.agent.app.transfermoney.tap.$name"
        Fail -> "Paynest.agent.app.transfermoney.tap.$name"
        BackToHome -> "Paynest.agent.app.transfermoney.tap.$name"
        NavigateBack -> "Paynest.agent.app.transfermoney.tap.$name"
        OpenDrawer -> "Paynest.agent.app.transfermoney.tap.$name"
    }
}
