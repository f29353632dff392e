/*
 * Holds string tag constants for contact screen elements such as the list, header, dialog items,
 * empty and not-found states and the permission prompt. Each value is its constant's name in lower
 * case, minus the _TAG suffix and with a tag_ prefix, so every value is distinct.
 */
package contact

object ContactTags {
    const val CONTACT_LIST_TAG = "tag_contact_list"
    const val CONTACT_TITLE_TAG = "tag_contact_title"
    const val CONTACT_HEADER_TAG = "tag_contact_header"
    const val MULTIPLE_CONTACTS_DIALOG_ITEM_TAG = "tag_multiple_contacts_dialog_item"
    const val EMPTY_CONTACT_TAG = "tag_empty_contact"
    const val ADD_NEW_CONTACT_BUTTON_TAG = "tag_add_new_contact_button"
    const val ADD_NEW_CONTACT_TEXT_TAG = "tag_add_new_contact_text"
    const val CONTACT_NOT_FOUND_TAG = "tag_contact_not_found"
    const val CONTACT_NOT_SAVED_TAG = "tag_contact_not_saved"
    const val CONTACT_BODY_TAG = "tag_contact_body"
    const val CONTACT_NAME_TAG = "tag_contact_name"
    const val CONTACT_NUMBER_TAG = "tag_contact_number"
    const val SEE_ALL_NUMBERS_TAG = "tag_see_all_numbers"
    const val CONTACT_PERMISSION_REQUIRED_TEXT_TAG = "tag_contact_permission_required_text"
    const val CONTACT_PERMISSION_SETTINGS_BUTTON_TAG =
        "tag_contact_permission_settings_button"
    const val MULTIPLE_CONTACT_DIALOG_TITLE_TAG = "tag_multiple_contact_dialog_title"
}
