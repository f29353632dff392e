/*
 * Tag strings for the remittance screens' views, kept in one place so code that sets a tag and
 * code that finds it share one value.
 */
package remittance

object RemittanceViewTags {

    const val homeScreenPartnersListTag: String = "home_screen_partners_list"
    const val homeScreenPartnerItemTag: String = "home_screen_partner_item"

    const val acknowledgementScreenTag: String = "acknowledgement_screen"

    const val acknowledgementMatchButtonTag: String = "acknowledgement_screen_match_button"

    const val remittanceProcessingScreenTag: String = "remittance_processing_screen"

    const val remittanceSuccessScreenTag: String = "remittance_success_screen"

    /**
     * This tag and the error and retry tags below carry a "tag_" prefix, unlike the others;
     * changing a value breaks any lookup by the old string.
     */
    const val remittanceFailScreenTag: String = "tag_remittance_fail_screen"

    const val remittanceHomeErrorViewTag: String = "tag_remittance_home_screen_error_view"

    const val retryButtonTag: String = "tag_retry_button"

    const val errorTextTag: String = "tag_error_text"

    const val availablePartnerCountryTextTag: String = "available_partner_screen_country_text"

    const val availablePartnerEnlistedPartnersTag: String = "available_partner_screen_enlisted_partners"

    const val availablePartnerEmptyViewTag: String = "available_partner_screen_empty_view"

    /**
     * The default empty view and its text have their own tags, separate from the plain empty view
     * tag above.
     */
    const val availablePartnerDefaultEmptyViewTag: String = "available_partner_screen_default_empty_view"

    const val availablePartnerDefaultEmptyViewTextTag: String = "available_partner_screen_default_empty_view_text"

    const val availablePartnerCountrySelectionsRowTag: String = "available_partner_screen_county_selections_row"

    const val availablePartnerDialogCountryListTag: String = "available_partner_screen_dialog_country_list"

    /**
     * This is one constant, so every country cell tagged with it carries the same string.
     */
    const val availablePartnerDialogCountryCellItemTag: String = "available_partner_screen_dialog_country_cell_item"

}
