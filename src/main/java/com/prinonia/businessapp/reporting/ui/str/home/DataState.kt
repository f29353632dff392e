/*
 * The same three states, declared separately for the str home package.
 */
package com.prinonia.businessapp.reporting.ui.str.home

enum class DataState {
    INITIAL,
    SUCCESS,
    FAILED
}
