/*
 * Three load states of screen data: not yet loaded, loaded, failed.
 */
package com.prinonia.businessapp.savings.ui.home

enum class DataState {
    INITIAL,
    SUCCESS,
    FAILED,
}
