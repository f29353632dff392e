/*
 * String tags for views in the organization list, receipts, product selection and result screens;
 * every value is distinct, and the three screen tags use a microfinance_ prefix instead of tag_.
 */
package microfinance.shared

object ViewTags {
    const val version = 0

    /**
     * Keep values distinct, since a tag shared by two constants cannot tell their views apart.
     */
    const val allOrganizations = "tag_all_organizations"
    const val organizationList = "tag_organization_list"
    const val receiptList = "tag_receipt_list"
    const val organizationItem = "tag_organization_item"
    const val receipts = "tag_receipts"
    const val emptyView = "tag_empty_view"
    const val errorView = "tag_error_view"
    const val divider = "tag_divider"

    const val customerId = "tag_customer_id"
    const val customerName = "tag_customer_name"
    const val actualAmount = "tag_actual_amount"
    const val chargeAmount = "tag_charge_amount"
    const val totalAmount = "tag_total_amount"

    // Receipt tags
    const val receiptOrganization = "tag_receipt_org"
    /**
     * receiptOrganization above holds the shorter value tag_receipt_org, so a search by value
     * needs that spelling.
     */
    const val receiptTime = "tag_receipt_time"
    const val receiptAmount = "tag_receipt_amount"

    const val receiptProduct = "tag_receipt_product"

    const val receiptMemberId = "tag_receipt_member_id"

    // Receipt member-name row
    const val receiptMemberName = "tag_receipt_member_name"
    const val receiptMemberMobile = "tag_receipt_member_mobile"

    // Receipt download button
    const val receiptMemberDownload = "tag_receipt_member_download"

    // Receipt error view
    const val receiptErrorRetry = "tag_receipt_error_retry"
    /**
     * These differ from errorText and retryButton at the end, which have no receipt_ part.
     */
    const val receiptErrorText = "tag_receipt_error_text"

    const val productList = "tag_product_list"
    const val productItem = "tag_product_item"

    // Product selection row
    const val productSelectionCheckbox = "tag_product_selection_checkbox"
    const val productIcon = "tag_product_icon"
    const val productName = "tag_product_name"
    const val productAmountLabel = "tag_product_amount_label"
    /**
     * productAmountLabel and productAmount differ only by _label, so a prefix match on
     * tag_product_amount hits both.
     */
    const val productAmount = "tag_product_amount"
    const val productChangeAmountButton = "tag_product_change_amount_button"
    const val productLateFineLabel = "tag_product_late_fine_label"

    const val seeMoreButton = "tag_see_more_button"
    const val seeLessButton = "tag_see_less_button"

    /**
     * A filter on the tag_ prefix misses this tag and the two screen tags below.
     */
    const val processingScreen = "microfinance_processing_screen"

    const val successScreen = "microfinance_success_screen"

    const val failScreen = "microfinance_fail_screen"
    /**
     * These share no value with the receipt error tags, so each error view is found by its own
     * tag.
     */
    const val retryButton = "tag_retry_button"
    const val errorText = "tag_error_text"
}
