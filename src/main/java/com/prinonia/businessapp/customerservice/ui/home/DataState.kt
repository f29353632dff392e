/*
 * Lists the three states a piece of data can be in.
 */
package com.prinonia.businessapp.customerservice.ui.home

enum class DataState {
    INITIAL,
    SUCCESS,
    FAILED
}
