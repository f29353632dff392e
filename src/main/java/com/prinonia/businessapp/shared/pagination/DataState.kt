/*
 * Marks data as INITIAL, SUCCESS or FAILED, with ordinals 0 to 2 in that order.
 */
package com.prinonia.businessapp.shared.pagination

enum class DataState {
    INITIAL,
    SUCCESS,
    FAILED
}
