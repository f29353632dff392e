/*
 * Names the customer-service tap events, and toString turns each into a dotted analytics key.
 */
package com.prinonia.businessapp.customerservice.utils

enum class CustomerServiceEventType {
    CustomerService,
    NavigateBack,
    OpenDrawer,
    SelectService,
    Upload,
    Remove,
    Retry,
    AgreeForDocumentsVerification,
    DisagreeForDocumentsVerification,
    BackToHome,
    Proceed,
    ShowSample,
    BackPress,
    CancelDialog,
    ConfirmDialog,
    FaceMatched,
    FaceNotMatched,
    ToDashboard,
    Search,
    PullToRefresh,
    Next,
    Previous,
    Pause,
    ShowRemarksBottomSheet,
    HideRemarksBottomSheet,
    CloseSample;

    /**
     * The key comes from the constant name and a prefix. CustomerService takes the home prefix and
     * ends in "home.tap.CustomerService". Every other constant takes the cs prefix, so Upload ends
     * in "cs.tap.Upload".
     */
    override fun toString(): String =
        when (this) {
            CustomerService -> "bKash.agent.app.home.tap.${this.name}"
            else -> "bKash.agent.app.cs.tap.${this.name}"
        }
}
