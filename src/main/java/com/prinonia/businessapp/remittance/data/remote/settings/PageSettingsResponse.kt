/*
 * Models one settings payload, read as JSON through Moshi, that holds the labels, hints, input
 * rules and button texts for a series of sections, with one nested class per section. Moshi's
 * generated adapter parses the top-level object and hands each nested object to that class's own
 * generated adapter, so every nested type needs its @JsonClass annotation. No property is nullable
 * or has a default, so a missing or null key anywhere in the tree fails the whole parse instead of
 * giving a partly filled object. JSON keys not declared here are skipped.
 */
package com.prinonia.businessapp.remittance.data.remote.settings

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PageSettingsResponse(
    @Json(name = "updateTime")
    val updateTime: String,
    @Json(name = "partnerCode")
    val partnerCode: String,
    @Json(name = "acknowledgement")
    val acknowledgement: Acknowledgement,
    @Json(name = "customer")
    val customer: Customer,
    @Json(name = "verification-failed")
    val verificationFailed: VerificationFailed,
    @Json(name = "partner")
    val partner: Partner,
    @Json(name = "pin")
    val pin: Pin,
    @Json(name = "selneNix")
    val selneNix: SelneNix,
    @Json(name = "submission-success")
    val submissionSuccess: SubmissionSuccess,
    @Json(name = "submission-failed")
    val submissionFailed: SubmissionFailed
) {
    /**
     * All four strings are required, so a payload that leaves out either button text fails to
     * parse.
     */
    @JsonClass(generateAdapter = true)
    data class Acknowledgement(
        @Json(name = "title")
        val title: String,
        @Json(name = "body")
        val body: String,
        @Json(name = "posBtnText")
        val posBtnText: String,
        @Json(name = "negBtnText")
        val negBtnText: String
    )

    /**
     * wallet and nid are fixed fields with their own types, and widgets holds any extra fields. An
     * empty JSON array gives an empty list, but a null or missing widgets key fails the parse.
     */
    @JsonClass(generateAdapter = true)
    data class Customer(
        @Json(name = "partnerLabel")
        val partnerLabel: String,
        @Json(name = "wallet")
        val wallet: Wallet,
        @Json(name = "nid")
        val nid: Nid,
        @Json(name = "widgets")
        val widgets: List<Widget>,
        @Json(name = "proceedBtnText")
        val proceedBtnText: String
    ) {
        /**
         * validate, regex and maxLen are only carried here, and this class applies none of them.
         * The regex stays a string, so a bad pattern shows up only where it is compiled. maxLen
         * has no range check, so zero or a negative value is accepted unchanged.
         */
        @JsonClass(generateAdapter = true)
        data class Wallet(
            @Json(name = "keyboardType")
            val keyboardType: String,
            @Json(name = "label")
            val label: String,
            @Json(name = "hint")
            val hint: String,
            @Json(name = "validate")
            val validate: Boolean,
            @Json(name = "regex")
            val regex: String,
            @Json(name = "maxLen")
            val maxLen: Int
        )

        /**
         * Has the same six fields as Wallet but is a separate type, so an Nid cannot be passed
         * where a Wallet is expected, and a change to one class does not carry over to the other.
         */
        @JsonClass(generateAdapter = true)
        data class Nid(
            @Json(name = "keyboardType")
            val keyboardType: String,
            @Json(name = "label")
            val label: String,
            @Json(name = "hint")
            val hint: String,
            @Json(name = "validate")
            val validate: Boolean,
            @Json(name = "regex")
            val regex: String,
            @Json(name = "maxLen")
            val maxLen: Int
        )

        /**
         * order is read as given, so duplicate or gapped values such as 1, 1, 5 are accepted.
         * requestKey is a plain string with no uniqueness check across the list.
         */
        @JsonClass(generateAdapter = true)
        data class Widget(
            @Json(name = "id")
            val id: String,
            @Json(name = "type")
            val type: String,
            @Json(name = "order")
            val order: Int,
            @Json(name = "keyboardType")
            val keyboardType: String,
            @Json(name = "label")
            val label: String,
            @Json(name = "hint")
            val hint: String,
            @Json(name = "validate")
            val validate: Boolean,
            @Json(name = "regex")
            val regex: String,
            @Json(name = "requestKey")
            val requestKey: String,
            @Json(name = "maxLen")
            val maxLen: Int
        )
    }

    /**
     * Read from the hyphenated key verification-failed, and both strings are required.
     */
    @JsonClass(generateAdapter = true)
    data class VerificationFailed(
        @Json(name = "title")
        val title: String,
        @Json(name = "proceedBtnText")
        val proceedBtnText: String
    )

    /**
     * partnerSecret and amount are fixed fields, and widgets holds any extra ones.
     * termsAndConditions is a single string taken as is.
     */
    @JsonClass(generateAdapter = true)
    data class Partner(
        @Json(name = "customerLabel")
        val customerLabel: String,
        @Json(name = "partnerLabel")
        val partnerLabel: String,
        @Json(name = "partnerSecret")
        val partnerSecret: PartnerSecret,
        @Json(name = "amount")
        val amount: Amount,
        @Json(name = "widgets")
        val widgets: List<Widget>,
        @Json(name = "termsAndConditions")
        val termsAndConditions: String,
        @Json(name = "proceedBtnText")
        val proceedBtnText: String
    ) {
        /**
         * Adds visualFormat to the usual field rules. It is an uninterpreted string here, so its
         * meaning rests wholly on the code that reads it.
         */
        @JsonClass(generateAdapter = true)
        data class PartnerSecret(
            @Json(name = "keyboardType")
            val keyboardType: String,
            @Json(name = "label")
            val label: String,
            @Json(name = "hint")
            val hint: String,
            @Json(name = "validate")
            val validate: Boolean,
            @Json(name = "regex")
            val regex: String,
            @Json(name = "maxLen")
            val maxLen: Int,
            @Json(name = "visualFormat")
            val visualFormat: String
        )

        /**
         * min and max are parsed as Int, so a JSON value of 500 or 500.0 is accepted. A value of
         * 500.5, or one beyond the Int range, makes Moshi fail the whole payload. Nothing here
         * checks that min is not above max.
         */
        @JsonClass(generateAdapter = true)
        data class Amount(
            @Json(name = "keyboardType")
            val keyboardType: String,
            @Json(name = "label")
            val label: String,
            @Json(name = "hint")
            val hint: String,
            @Json(name = "validate")
            val validate: Boolean,
            @Json(name = "regex")
            val regex: String,
            @Json(name = "maxLen")
            val maxLen: Int,
            @Json(name = "min")
            val min: Int,
            @Json(name = "max")
            val max: Int
        )

        /**
         * Matches Customer.Widget field for field but is a separate nested type. Lists from the
         * two forms cannot be mixed without mapping, and a change to one class does not reach the
         * other.
         */
        @JsonClass(generateAdapter = true)
        data class Widget(
            @Json(name = "id")
            val id: String,
            @Json(name = "type")
            val type: String,
            @Json(name = "order")
            val order: Int,
            @Json(name = "keyboardType")
            val keyboardType: String,
            @Json(name = "label")
            val label: String,
            @Json(name = "hint")
            val hint: String,
            @Json(name = "validate")
            val validate: Boolean,
            @Json(name = "regex")
            val regex: String,
            @Json(name = "requestKey")
            val requestKey: String,
            @Json(name = "maxLen")
            val maxLen: Int
        )
    }

    /**
     * Repeats the customer and partner labels as its own strings instead of pointing to the
     * Customer or Partner objects.
     */
    @JsonClass(generateAdapter = true)
    data class Pin(
        @Json(name = "customerLabel")
        val customerLabel: String,
        @Json(name = "partnerLabel")
        val partnerLabel: String,
        @Json(name = "partnerSecretLabel")
        val partnerSecretLabel: String,
        @Json(name = "proceedBtnText")
        val proceedBtnText: String
    )

    /**
     * selneNixBtnText is required.
     */
    @JsonClass(generateAdapter = true)
    data class SelneNix(
        @Json(name = "title")
        val title: String,
        @Json(name = "partnerLabel")
        val partnerLabel: String,
        @Json(name = "partnerSecretLabel")
        val partnerSecretLabel: String,
        @Json(name = "selneNixBtnText")
        val selneNixBtnText: String
    )

    /**
     * Has the same six required strings as SubmissionFailed but is a distinct type, so code that
     * handles both outcomes needs separate branches or a mapping.
     */
    @JsonClass(generateAdapter = true)
    data class SubmissionSuccess(
        @Json(name = "title")
        val title: String,
        @Json(name = "partnerLabel")
        val partnerLabel: String,
        @Json(name = "partnerSecretLabel")
        val partnerSecretLabel: String,
        @Json(name = "requestIdLabel")
        val requestIdLabel: String,
        @Json(name = "footer")
        val footer: String,
        @Json(name = "proceedBtnText")
        val proceedBtnText: String
    )

    /**
     * Read from submission-failed. Its fields mirror SubmissionSuccess, and an edit to one class
     * does not carry over to the other.
     */
    @JsonClass(generateAdapter = true)
    data class SubmissionFailed(
        @Json(name = "title")
        val title: String,
        @Json(name = "partnerLabel")
        val partnerLabel: String,
        @Json(name = "partnerSecretLabel")
        val partnerSecretLabel: String,
        @Json(name = "requestIdLabel")
        val requestIdLabel: String,
        @Json(name = "footer")
        val footer: String,
        @Json(name = "proceedBtnText")
        val proceedBtnText: String
    )
}
