/*
 * Collects the string tags that label UI elements so tests can find them, grouped loosely by
 * component and interleaved in pairs. Every value but one is its constant's name in lower case,
 * and lookups must use the exact strings held here.
 */
package app.shared.util

/**
 * Only const vals live here, so each value is inlined into its callers at compile time; changing
 * one needs those callers rebuilt too.
 */
object TestTags {
    /**
     * Declaration order affects no value, so a new tag can go anywhere; a value repeated under two
     * names would make a lookup by that tag match elements of both.
     */
    const val TAG_DRAWER_ITEM = "tag_drawer_item"
    const val TAG_DATE_PICKER_DRAWABLE = "tag_date_picker_drawable"

    const val TAG_DRAWER_ITEM_TITLE = "tag_drawer_item_title"
    const val TAG_BENEFICIARY_HEADER_LABEL = "tag_beneficiary_header_label"

    const val TAG_DRAWER_TOGGLE_ITEM = "tag_drawer_toggle_item"
    /**
     * The list uses the tag_paginated prefix while its parts below use tag_pagination, so a prefix
     * match on one misses the other.
     */
    const val TAG_PAGINATED_LIST = "tag_paginated_list"

    const val TAG_DRAWER_TOGGLE_ITEM_TITLE = "tag_drawer_toggle_item_title"
    const val TAG_PAGINATION_ERROR_VIEW = "tag_pagination_error_view"

    const val TAG_LABELED_SWITCH = "tag_labeled_switch"
    const val TAG_PAGINATION_EMPTY = "tag_pagination_empty"

    const val TAG_LABELED_SWITCH_LABEL = "tag_labeled_switch_label"
    const val TAG_PAGINATION_LOADER = "tag_pagination_loader"

    const val TAG_AMOUNT_HOT_KEYS = "tag_amount_hot_keys"
    const val TAG_PAGINATION_RETRY = "tag_pagination_retry"

    const val TAG_AMOUNT_HOT_KEY_BUTTON = "tag_amount_hot_key_button"
    const val TAG_PAGINATION_LIST_ITEM = "tag_pagination_list_item"

    const val TAG_AMOUNT_HOT_KEYS_SPACER = "tag_amount_hot_keys_spacer"
    const val TAG_TOOLTIP = "tag_tooltip"

    /**
     * A part's value extends its parent's value by a suffix, e.g. tag_amount_hot_key_button then
     * tag_amount_hot_key_button_text, so a prefix match on the button also catches its text.
     */
    const val TAG_AMOUNT_HOT_KEY_BUTTON_TEXT = "tag_amount_hot_key_button_text"

    const val TAG_TOOLTIP_TITLE = "tag_tooltip_title"

    const val TAG_FILTER_TAGS = "tag_filter_tags"
    const val TAG_TOOLTIP_BODY = "tag_tooltip_body"

    /**
     * The container value is plural, tag_filter_tags, while the button uses singular
     * tag_filter_tag, so the button value does not start with the container value.
     */
    const val TAG_FILTER_TAG_BUTTON = "tag_filter_tag_button"
    const val TAG_TOOLTIP_ACTION = "tag_tooltip_action"

    const val TAG_FILTER_TAG_BUTTON_TEXT = "tag_filter_tag_button_text"

    const val TAG_TAB_ITEM_TITLE = "tag_tab_item_title"
    /**
     * No tag for the info box as a whole is declared; each of the four names one of its parts.
     */
    const val TAG_INFO_BOX_HEADING = "tag_info_box_heading"

    const val TAG_TAB_ITEM = "tag_tab_item"
    const val TAG_INFO_BOX_VALUE = "tag_info_box_value"

    const val TAG_TAB_SCREEN = "tag_tab_screen"
    const val TAG_INFO_BOX_ADDITIONAL_VALUE = "tag_info_box_additional_value"

    const val TAG_EMPTY_TRANSACTION_ITEM_ICON = "tag_empty_transaction_item_icon"
    const val TAG_INFO_BOX_HIDABLE_ICON = "tag_info_box_hidable_icon"

    const val TAG_EMPTY_TRANSACTION_ITEM_TEXT = "tag_empty_transaction_item_text"

    const val TAG_INFO_TABLE = "tag_info_table"
    /**
     * The icon and text tags above extend this value with _item_icon and _item_text, not with
     * _icon and _text directly.
     */
    const val TAG_EMPTY_TRANSACTION = "tag_empty_transaction"

    const val TAG_INFO_TABLE_ROW = "tag_info_table_row"

    const val TAG_SAMPLE_SHOW = "tag_sample_show"

    const val TAG_PIN_CLEAR_BUTTON = "tag_pin_clear_button"

    const val TAG_SAMPLE_CLOSE = "tag_sample_close"

    /**
     * This is the one value kept in upper case; compared exactly, tag_pin_pad would not match it.
     */
    const val TAG_PIN_PAD = "TAG_PIN_PAD"

    const val TAG_ERROR_VIEW = "tag_error_view"
    const val TAG_PIN_DIGIT = "tag_pin_digit"

    const val TAG_ERROR_VIEW_RETRY_BUTTON = "tag_error_view_retry_button"
    const val TAG_PIN_DONE_BUTTON = "tag_pin_done_button"

    const val TAG_DIGIT_INPUT_BOX = "tag_digit_input_box"

    const val TAG_ARC_BUTTON_TEXT = "tag_arc_button_text"
    const val TAG_DIGIT_INPUT_SINGLE_BOX_TEXT = "tag_digit_input_single_box_text"

    const val TAG_ARC_BUTTON_CANVAS = "tag_arc_button_canvas"

    const val TAG_DEFAULT_EMPTY_VIEW = "tag_default_empty_view"
    const val TAG_DISCLAIMER_TEXT = "tag_disclaimer_text"

    const val TAG_DEFAULT_EMPTY_VIEW_IMAGE = "tag_default_empty_view_image"

    const val TAG_ANNOTATED_TEXT = "tag_annotated_text"

    const val TAG_DEFAULT_EMPTY_VIEW_TEXT = "tag_default_empty_view_text"

    const val TAG_INFO_THUMBNAIL = "tag_info_thumbnail"
    const val TAG_INPUT_AMOUNT = "tag_input_amount"
    const val TAG_SCAN_CUSTOMER_QR_BUTTON = "tag_scan_customer_qr_button"
    const val TAG_INFO_TITLE = "tag_info_title"
    const val TAG_INPUT_AMOUNT_HINT = "tag_input_amount_hint"

    const val TAG_ICON = "tag_icon"

    const val TAG_INFO_PRIMARY_SUB_TITLE = "tag_info_primary_sub_title"
    const val TAG_INPUT_BOX = "tag_input_box"

    const val TAG_ROUNDED_BOTTON = "tag_rounded_botton"

    const val TAG_INFO_SECONDARY_SUB_TITLE = "tag_info_secondary_sub_title"
    const val TAG_INPUT_BOX_LABEL = "tag_input_box_label"

    const val TAG_PARENT_LAYOUT = "tag_parent_layout"

    const val TAG_INFO_THUMBNAIL_IMAGE = "tag_info_thumbnail_image"
    const val TAG_INPUT_BOX_LABEL_COUNTER = "tag_input_box_label_counter"
    const val TAG_ITEM_VIEW = "tag_item_view"
    const val TAG_SEARCH_BOX = "tag_search_box"
    const val TAG_VERIFICATION_SCREEN_TITLE = "tag_verification_screen_title"

    const val TAG_AGENT_STATUS = "tag_agent_status"

    const val TAG_SEARCH_BOX_CLEAR = "tag_search_box_clear"

    /**
     * The three verification screen tags share the tag_verification_screen prefix, so a prefix
     * match on it catches title, body and info.
     */
    const val TAG_VERIFICATION_SCREEN_BODY = "tag_verification_screen_body"
    const val TAG_AGENT_STATUS_TITLE = "tag_agent_status_title"

    const val TAG_SEARCH_BUTTON = "tag_search_button"

    const val TAG_VERIFICATION_SCREEN_INFO = "tag_verification_screen_info"
    const val TAG_AGENT_STATUS_BODY = "tag_agent_status_body"

    const val TAG_SECTION_HEADER_TITLE = "tag_section_header_title"
    const val TAG_PROCEED_BUTTON = "tag_proceed_button"

    const val TAG_AGENT_STATUS_IMAGE = "tag_agent_status_image"
    const val TAG_TOOLBAR = "tag_toolbar"
    const val TAG_SPANNABLE_TEXT = "tag_spannable_text"
    const val TAG_AGENT_CANCEL = "tag_agent_cancel"
    const val TAG_TOOLBAR_NAVIGATION_UP = "tag_toolbar_navigation_up"

    const val TAG_ACKNOWLEDGMENT_BOTTOM_SHEET = "tag_acknowledgment_bottom_sheet"
    const val TAG_BANNER_DIALOG = "tag_banner_dialog"

    const val TAG_TOOLBAR_TITLE = "tag_toolbar_title"

    const val TAG_ACKNOWLEDGMENT_BOTTOM_SHEET_BUTTON = "tag_acknowledgment_bottom_sheet_button"

    const val TAG_BANNER_CANCEL = "tag_banner_cancel"
    const val TAG_TOOLBAR_OPEN_DRAWER = "tag_toolbar_open_drawer"

    const val TAG_POPUP_TEXT = "tag_popup_text"
    /**
     * The transaction details tags carry no tag_ prefix in name or value, so a search for values
     * starting with tag_ leaves out all three.
     */
    const val TRANSACTION_DETAILS_TITLE = "transaction_details_title"
    const val TAG_LOADING_DIALOG = "tag_loading_dialog"

    const val TAG_POPUP = "tag_popup"
    const val TRANSACTION_DETAILS_CLOSE_BUTTON = "transaction_details_close_button"

    const val TAG_CONFIRMATION_DIALOG = "tag_confirmation_dialog"
    const val TAG_IMAGE_PICKER = "tag_image_picker"
    const val TRANSACTION_DETAILS_INFO_TABLE = "transaction_details_info_table"

    const val TAG_CONFIRMATION_DIALOG_TITLE = "tag_confirmation_dialog_title"
    const val TAG_IMAGE_PICKER_DEFAULT_VIEW = "tag_image_picker_default_view"

    const val TAG_COPYABLE_TEXT = "tag_copyable_text"
    const val TAG_CONFIRMATION_DIALOG_BODY = "tag_confirmation_dialog_body"
    const val TAG_IMAGE_PICKER_DRAWABLE_RESOURCE = "tag_image_picker_drawable_resource"

    const val TAG_COPYABLE_ICON = "tag_copyable_icon"
    /**
     * Each dialog button has one tag for the button and another for its text, e.g.
     * tag_confirmation_dialog_confirm_button and tag_confirmation_dialog_confirm_text, so a test
     * can reach the button and its label separately.
     */
    const val TAG_CONFIRMATION_DIALOG_CONFIRM_BUTTON = "tag_confirmation_dialog_confirm_button"
    const val TAG_IMAGE_PICKER_PREVIEW = "tag_image_picker_preview"

    const val TAG_CONFIRMATION_DIALOG_CONFIRM_TEXT = "tag_confirmation_dialog_confirm_text"
    const val TAG_IMAGE_PICKER_DEFAULT_VIEW_TEXT = "tag_image_picker_default_view_text"

    const val TAG_CONFIRMATION_DIALOG_DISMISS_BUTTON = "tag_confirmation_dialog_dismiss_button"
    const val TAG_RADIO_GROUP = "tag_radio_group"

    const val TAG_CONFIRMATION_DIALOG_DISMISS_TEXT = "tag_confirmation_dialog_dismiss_text"
    const val TAG_RADIO_GROUP_ROW = "tag_radio_group_row"

    const val TAG_DRAWER_FOOTER = "tag_drawer_footer"
    const val TAG_RADIO_ITEM = "tag_radio_item"

    const val TAG_DRAWER_FOOTER_LIVE_CHAT_BUTTON = "tag_drawer_footer_live_chat_button"

    /**
     * TAG_DATE_PICKER_DRAWABLE, near the top, shares this group's tag_date_picker prefix despite
     * being declared apart from it.
     */
    const val TAG_DATE_PICKER = "tag_date_picker"
    const val TAG_DRAWER_FOOTER_CALL_HELPLINE_BUTTON = "tag_drawer_footer_call_helpline_button"

    const val TAG_DATE_PICKER_TITLE = "tag_date_picker_title"
    /**
     * The drawer header has only this close icon tag here; the footer tags above cover the footer
     * and its two buttons.
     */
    const val TAG_DRAWER_HEADER_CLOSE_ICON = "tag_drawer_header_close_icon"

    const val TAG_DATE_PICKER_TEXT = "tag_date_picker_text"
}
