/*
 * Three plain constants, INITIAL, SUCCESS and FAILED, with no serialization mapping.
 */
package com.prinonia.businessapp.inbox.ui.promotion

enum class DataState {
    INITIAL,
    SUCCESS,
    FAILED,
}
