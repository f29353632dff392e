/*
 * Picks between the daily and monthly views on the summary home.
 */
package com.prinonia.businessapp.statement.ui.summary.home

enum class Filter {
    DAILY, MONTHLY
}
