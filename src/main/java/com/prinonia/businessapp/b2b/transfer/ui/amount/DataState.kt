package com.prinonia.businessapp.b2b.transfer.ui.amount

/** Load state of the B2B transfer amount screen: nothing yet, balance and wallet loaded, or a failed load. */
enum class DataState {
    /**
     * INITIAL means no load has finished yet, which is distinct from FAILED.
     */
    INITIAL, SUCCESS, FAILED
}
