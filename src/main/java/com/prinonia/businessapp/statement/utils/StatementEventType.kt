/*
 * Names the user tap events of the statement feature, grouped by screen. toString builds an event
 * string from the constant's name: Statement gets a home-tap prefix, and every other constant gets
 * a statement-tap prefix.
 */
package com.prinonia.businessapp.statement.utils

enum class StatementEventType {
    Statement,
    OpenDrawer,

    //Statement screen
    SearchStatement,
    FilterStatement,
    ClearSearch,
    SwipeRefresh,
    Retry,

    //Summary screen
    FilterSummary,
    RefreshDailySummary,
    GoToNextMonthSummaryPage,
    GoToPreviousMonthSummaryPage,

    //Transaction
    OpenTransactionDetails,
    CloseTransactionDetails,
    ShareTransactionSummary,
    GoToReport,

    //Download history
    OpenStatementDownload,
    NavigateBack,
    DownloadStatement,

    //Download request
    CreateRequest,
    SelectDuration,
    SubmitRequest,
    CustomStartDate,
    CustomEndDate,
    GoBackToDownloadHistory,
    SelectStatementType;

    /**
     * Because the constant's name is part of the string, renaming a constant changes what callers
     * receive; Retry, for example, becomes the statement-tap prefix followed by Retry.
     */
    override fun toString(): String {
        return when(this){
            Statement -> "bKash.agent.app.home.tap.${name}"
            else -> "bKash.agent.app.statement.tap.${name}"
        }
    }
}
