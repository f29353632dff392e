/*
 * Supplies tag strings for UI elements, grouped by screen: home, SRN retry, acknowledgement,
 * document upload, dashboard, success and fail, and the liveness check.
 */
package app.customerservice

/**
 * Internal, so these tags are visible only within this module.
 */
internal object TestTags {
    const val homeScreenServiceListTag = "tag_home_screen_service_list"
    const val homeScreenServiceItemTag = "tag_home_screen_service_item"
    const val homeScreenErrorViewTag = "tag_home_screen_error_view"
    const val homeScreenErrorRetryButtonTag = "tag_home_screen_error_retry_button"
	const val srnRetryTag = "tag_srn_retry"

	const val acknowledgementScreenTag = "tag_acknowledgement_screen"
	/**
	 * A string template over a const val is still constant, so this yields
	 * tag_acknowledgement_screen_agree_button, and the disagree tag below follows the same
	 * pattern.
	 */
	const val acknowledgementAgreeButtonTag = "$acknowledgementScreenTag"+"_agree_button"
	const val acknowledgementDisagreeButtonTag = "$acknowledgementScreenTag"+"_disagree_button"

	const val uploadCustomerDocumentsScreenTag = "tag_upload_customer_documents_screen"
	const val uploadDocumentsTitleTag = "tag_upload_documents_title"
	const val uploadCustomerPhotoTitleTag = "tag_upload_customer_photo_title"
	const val tapToAttachTag = "tag_tap_to_attach"
	const val tapToAttachDefaultViewTag = "tag_tap_to_attach_default_view"
	const val capturedImagePreviewTag = "tag_captured_image_preview"
	const val tapToAttachDrawableResourceTag = "tag_tap_to_attach_drawable_resource"
	const val tapToAttachDefaultViewTextTag = "tag_tap_to_attach_default_view_text"
	const val tapToAttachRetryButtonTag = "tag_tap_to_attach_retry_button"

	const val dashboardRequestItemRemarksTag = "tag_dashboard_request_item_remarks"
	const val requestListTag = "tag_request_list"
	const val successScreenTag = "tag_success_screen"
	const val successScreenStatusButtonTag = "tag_success_screen_status_button"
	const val failScreenTag = "tag_fail_screen"

	const val dashboardTotalRequestCountHeaderTag = "tag_dashboard_total_request_count_header"
	const val dashboardScreenTag = "tag_dashboard_screen"

	const val livelinessCheckScreenTag = "tag_liveliness_check_screen"
}
