/*
 * Holds the test tag strings that transaction list items, the empty search history view and the
 * transaction summary attach to their UI nodes, so tests can find those nodes by the same
 * constant. Every value starts with tag_, the summary values with tag_transaction_summary_, and no
 * two values repeat, which keeps each lookup pointing at one node.
 */
package app.statement

import app.common.RetainedAnnotation

/**
 * Test tags for transaction-related UI components.
 */
@RetainedAnnotation
object TransactionTags {

    // Transaction Item Tags
    const val transactionIconTag = "tag_transaction_icon"
    const val transactionTitleTag = "tag_transaction_title"
    const val transactionAmountTag = "tag_transaction_amount"
    const val transactionCommissionTag = "tag_transaction_commission"
    const val transactionDateTimeTag = "tag_transaction_date_time"
    const val transactionReferenceTag = "tag_transaction_reference"
    const val transactionArrowIconTag = "tag_transaction_arrow_icon"

    // No Search History Tags
    const val noSearchHistoryTitleTag = "tag_no_search_history_item_title"
    const val noSearchHistoryButtonTag = "tag_no_search_history_item_button"

    // Summary Tags
    const val summaryBalanceLabelTag = "tag_transaction_summary_balance_label"
    const val summaryBalanceTag = "tag_transaction_summary_balance"
    const val summaryRefreshIconTag = "tag_transaction_summary_refresh_icon"
    const val summaryUpdateTimeTag = "tag_transaction_summary_update_time"
    const val summaryTransactionTypeTag = "tag_transaction_summary_transaction_type"
    const val summaryTransactionAmountTag = "tag_transaction_summary_transaction_amount"
    /**
     * Label tags pair with the value tags beside them, as summaryCommissionLabelTag with
     * summaryCommissionTag, so a test can check a label and its value apart.
     */
    const val summaryCommissionLabelTag = "tag_transaction_summary_transaction_commission_label"
    const val summaryCommissionTag = "tag_transaction_summary_transaction_commission"
    const val summaryCountLabelTag = "tag_transaction_summary_transaction_count_label"
    const val summaryCountTag = "tag_transaction_summary_transaction_count"
    /**
     * The item tags name one summary row and its start content, label, text and trailing content
     * slots.
     */
    const val summaryItemTag = "tag_transaction_summary_item"
    const val summaryItemStartContentTag = "tag_transaction_summary_item_start_content"
    const val summaryItemLabelTag = "tag_transaction_summary_item_label"
    const val summaryItemTextTag = "tag_transaction_summary_item_text"
    const val summaryItemTrailingContentTag = "tag_transaction_summary_item_trailing_content"

}
