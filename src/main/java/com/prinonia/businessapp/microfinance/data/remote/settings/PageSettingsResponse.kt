/*
 * Holds the settings that drive several app screens, parsed by Moshi from a single JSON response
 * into immutable data classes. The top-level object carries a code plus nine screen objects. Each
 * screen object holds its own text fields and either a list of Widget entries (the customer input
 * screen) or a list of the shared Item shape (the other list-based screens). Nothing here sorts,
 * validates or interprets the values; it only maps JSON keys to properties.
 */
package com.prinonia.businessapp.microfinance.data.remote.settings

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PageSettingsResponse(
    @Json(name = "code") val mfiCode: String,
    @Json(name = "customerInputScreen") val customer: Customer,
    @Json(name = "gardaLinScreen") val preview: Preview,
    @Json(name = "productsScreen") val products: Products,
    @Json(name = "productDetailsScreen") val productDetails: ProductDetails,
    @Json(name = "pinInputScreen") val pin: Pin,
    @Json(name = "selneNixScreen") val selneNix: SelneNix,
    @Json(name = "submissionSuccessScreen") val submissionSuccess: SubmissionSuccess,
    @Json(name = "zalviViaScreen") val zalviVia: ZalviVia,
) {
    /**
     * The widgets list keeps the order it has in the JSON. displayOrder is only carried along, so
     * any sorting must happen wherever the list is used.
     */
    @JsonClass(generateAdapter = true)
    data class Customer(
        @Json(name = "label") val label: String,
        @Json(name = "widgets") val widgets: List<Widget>,
        @Json(name = "disclaimerText") val disclaimerText: String,
        @Json(name = "proceedBtnText") val proceedBtnText: String,
    )

    /**
     * Every field is required and non-null, including the two booleans, so each widget object must
     * supply all fourteen keys. JSON "mandatory" lands in isMandatory. validator and
     * allowedCharacters are kept as raw strings.
     */
    @JsonClass(generateAdapter = true)
    data class Widget(
        @Json(name = "displayOrder") val displayOrder: Int,
        @Json(name = "hint") val hint: String,
        @Json(name = "id") val id: String,
        @Json(name = "keyboardType") val keyboardType: String,
        @Json(name = "label") val label: String,
        @Json(name = "maxLen") val maxLen: Int,
        @Json(name = "validator") val validator: String,
        @Json(name = "allowedCharacters") val allowedCharacters: String,
        @Json(name = "requestKey") val requestKey: String,
        @Json(name = "type") val type: String,
        @Json(name = "mandatory") val isMandatory: Boolean,
        @Json(name = "showSample") val showSample: Boolean,
        @Json(name = "sampleText") val sampleText: String,
        @Json(name = "sampleUrl") val sampleUrl: String,
    )

    /**
     * Bound to the "gardaLinScreen" key. It shares the Item shape with Pin, SelneNix,
     * SubmissionSuccess and ZalviVia.
     */
    @JsonClass(generateAdapter = true)
    data class Preview(
        @Json(name = "label") val label: String,
        @Json(name = "items") val items: List<Item>,
        @Json(name = "proceedBtnText") val proceedBtnText: String,
    )

    /**
     * The JSON key here is "changeAmountLabel", while ProductDetails reads "changedAmountLabel".
     * Copying a field between the two classes without checking the key would read the wrong name.
     */
    @JsonClass(generateAdapter = true)
    data class Products(
        @Json(name = "amountLabel") val amountLabel: String,
        @Json(name = "availableBalanceLabel") val availableBalanceLabel: String,
        @Json(name = "changeAmountLabel") val changeAmountLabel: String,
        @Json(name = "label") val label: String,
        @Json(name = "lateFineLabel") val lateFineLabel: String,
        @Json(name = "proceedBtnText") val proceedBtnText: String,
        @Json(name = "totalAmountLabel") val totalAmountLabel: String,
        @Json(name = "mandatoryProductAlertMessage") val mandatoryProductAlertMessage: String,
        @Json(name = "changeAmountAlertMessage") val changeAmountAlertMessage: String,
    )

    /**
     * Unlike Products, this class adds minimumDueAmountLabel and has no total or alert-message
     * fields.
     */
    @JsonClass(generateAdapter = true)
    data class ProductDetails(
        @Json(name = "amountLabel") val amountLabel: String,
        @Json(name = "availableBalanceLabel") val availableBalanceLabel: String,
        @Json(name = "changedAmountLabel") val changedAmountLabel: String,
        @Json(name = "label") val label: String,
        @Json(name = "lateFineLabel") val lateFineLabel: String,
        @Json(name = "minimumDueAmountLabel") val minimumDueAmountLabel: String,
        @Json(name = "proceedBtnText") val proceedBtnText: String,
    )

    @JsonClass(generateAdapter = true)
    data class Pin(
        @Json(name = "label") val label: String,
        @Json(name = "items") val items: List<Item>,
        @Json(name = "proceedBtnText") val proceedBtnText: String,
    )

    /**
     * Uses "title" where Preview and Pin use "label", and names its button key "selneNixBtnText"
     * instead of "proceedBtnText".
     */
    @JsonClass(generateAdapter = true)
    data class SelneNix(
        @Json(name = "title") val title: String,
        @Json(name = "items") val items: List<Item>,
        @Json(name = "selneNixBtnText") val selneNixBtnText: String,
    )

    @JsonClass(generateAdapter = true)
    data class SubmissionSuccess(
        @Json(name = "title") val title: String,
        @Json(name = "items") val items: List<Item>,
        @Json(name = "footer") val footer: String,
        @Json(name = "proceedBtnText") val proceedBtnText: String,
    )

    /**
     * Has the same fields as SubmissionSuccess but is a separate type, bound to the
     * "zalviViaScreen" key.
     */
    @JsonClass(generateAdapter = true)
    data class ZalviVia(
        @Json(name = "title") val title: String,
        @Json(name = "items") val items: List<Item>,
        @Json(name = "footer") val footer: String,
        @Json(name = "proceedBtnText") val proceedBtnText: String,
    )

    /**
     * Only the last three fields are nullable. For example,
     * {"id":"a","displayOrder":1,"label":"X","valueKey":"k"} parses with additionalValueKey,
     * isCopyable and colSpan all null, while omitting any of the first four keys makes parsing
     * fail.
     */
    @JsonClass(generateAdapter = true)
    data class Item(
        @Json(name = "id") val id: String,
        @Json(name = "displayOrder") val displayOrder: Int,
        @Json(name = "label") val label: String,
        @Json(name = "valueKey") val valueKey: String,
        @Json(name = "additionalValueKey") val additionalValueKey: String?,
        @Json(name = "isCopyable") val isCopyable: Boolean?,
        @Json(name = "colSpan") val colSpan: Int?,
    )
}
