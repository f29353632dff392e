/*
 * View tag strings for the home screen, grouped by header and drawer controls, balance, features,
 * the transaction list and its row fields, and the B2B transfer acknowledgement and rating
 * elements.
 */
package app.home

object ViewTags {
    const val TAG_HEADER_ITEM = "tag_header_item"
    const val TAG_DRAWER_ICON = "tag_drawer_icon"
    const val TAG_QR_ICON = "tag_qr_icon"
    const val TAG_RECENT_TRANSACTION = "tag_recent_transaction"
    const val TAG_TAP_FOR_BALANCE = "tag_tap_for_balance"
    const val TAG_BALANCE = "tag_balance"
    const val TAG_BALANCE_AMOUNT = "tag_balance_amount"
    const val TAG_REFRESH = "tag_refresh"
    const val TAG_FEATURE_ITEM = "tag_feature_item"
    const val TAG_USER_NAME = "tag_user_name"

    /**
     * Tags for the icon and name inside each feature item.
     */
    const val TAG_FEATURE_ICON = "tag_feature_icon"
    const val TAG_FEATURE_NAME = "tag_feature_name"

    /**
     * Tags for the transaction list and each row's fields, matching the title, number, amount and
     * time texts of TransactionItem.
     */
    const val TAG_TRANSACTION_HEADER = "tag_transaction_header"
    const val TAG_TRANSACTION_LIST = "tag_transaction_list"
    const val TAG_TRANSACTION_ITEM_ROW = "tag_transaction_item_row"
    const val TAG_TRANSACTION_ITEM_TITLE = "tag_transaction_item_title"
    const val TAG_TRANSACTION_ITEM_NUMBER = "tag_transaction_item_number"
    const val TAG_TRANSACTION_ITEM_AMOUNT = "tag_transaction_item_amount"
    const val TAG_TRANSACTION_ITEM_TIME = "tag_transaction_item_time"

    /**
     * Tags for the yes and no choices of the B2B transfer acknowledgement.
     */
    const val TAG_B2B_ACK_YES = "tag_b2b_transfer_acknowledgement_on_yes"
    const val TAG_B2B_ACK_NO = "tag_b2b_transfer_acknowledgement_on_no"

    /**
     * Tags for the title, body and rating control of the B2B transfer rating.
     */
    const val TAG_B2B_RATING_TITLE = "tag_b2b_transfer_rating_title"
    const val TAG_B2B_RATING_BODY = "tag_b2b_transfer_rating_body"
    const val TAG_B2B_RATING = "tag_b2b_transfer_rating"

    /**
     * Tags for the title, body and notice texts of the acknowledgement.
     */
    const val TAG_B2B_ACK_TITLE = "tag_b2b_transfer_acknowledgement_title"
    const val TAG_B2B_ACK_BODY = "tag_b2b_transfer_acknowledgement_body"
    const val TAG_B2B_ACK_NOTICE = "tag_b2b_transfer_acknowledgement_notice"
}
