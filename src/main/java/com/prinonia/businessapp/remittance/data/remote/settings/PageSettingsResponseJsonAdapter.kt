/*
 * Maps a PageSettingsResponse to and from a JSON object that holds two strings and eight nested
 * sections, each section decoded by its own adapter taken from the Moshi instance. fromJson
 * collects values into nullable locals as keys arrive in any order and skips unknown keys. A JSON
 * null fails at once at its key, while missing keys are checked only after the closing brace.
 * toJson writes all ten keys back in a fixed order, using the hyphenated names for the three
 * sections that have them, so its output parses back through fromJson.
 */
package com.prinonia.businessapp.remittance.data.remote.settings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [PageSettingsResponse]. Some sections use hyphenated JSON keys
 * (`verification-failed`, `submission-success`, `submission-failed`).
 */
class PageSettingsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PageSettingsResponse>() {
    /**
     * The position in this list is the index that selectName returns, and each when branch in
     * fromJson depends on it: 4 is verification-failed, 8 is submission-success and 9 is
     * submission-failed. Matching is exact, so a camelCase verificationFailed key would get -1, be
     * skipped, and then fail as a missing property.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "updateTime",
            "partnerCode",
            "acknowledgement",
            "customer",
            "verification-failed",
            "partner",
            "pin",
            "selneNix",
            "submission-success",
            "submission-failed",
        )

    /**
     * updateTime and partnerCode share this adapter; the updateTime label only names the lookup.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "updateTime",
        )

    /**
     * Each section adapter is requested from Moshi in a property initializer, so all eight are
     * resolved when this adapter is constructed. A section type that Moshi cannot adapt therefore
     * fails construction rather than the first parse.
     */
    private val acknowledgementAdapter: JsonAdapter<PageSettingsResponse.Acknowledgement> =
        moshi.adapter(
            PageSettingsResponse.Acknowledgement::class.java,
            emptySet(),
            "acknowledgement",
        )

    private val customerAdapter: JsonAdapter<PageSettingsResponse.Customer> =
        moshi.adapter(
            PageSettingsResponse.Customer::class.java,
            emptySet(),
            "customer",
        )

    /**
     * The label is the Kotlin property name, while the JSON key is verification-failed, as mapped
     * by options index 4.
     */
    private val verificationFailedAdapter: JsonAdapter<PageSettingsResponse.VerificationFailed> =
        moshi.adapter(
            PageSettingsResponse.VerificationFailed::class.java,
            emptySet(),
            "verificationFailed",
        )

    private val partnerAdapter: JsonAdapter<PageSettingsResponse.Partner> =
        moshi.adapter(
            PageSettingsResponse.Partner::class.java,
            emptySet(),
            "partner",
        )

    private val pinAdapter: JsonAdapter<PageSettingsResponse.Pin> =
        moshi.adapter(
            PageSettingsResponse.Pin::class.java,
            emptySet(),
            "pin",
        )

    private val selneNixAdapter: JsonAdapter<PageSettingsResponse.SelneNix> =
        moshi.adapter(
            PageSettingsResponse.SelneNix::class.java,
            emptySet(),
            "selneNix",
        )

    /**
     * Same split as verificationFailed: the property is submissionSuccess and the JSON key is
     * submission-success, at index 8.
     */
    private val submissionSuccessAdapter: JsonAdapter<PageSettingsResponse.SubmissionSuccess> =
        moshi.adapter(
            PageSettingsResponse.SubmissionSuccess::class.java,
            emptySet(),
            "submissionSuccess",
        )

    /**
     * The property is submissionFailed and the JSON key is submission-failed, at index 9.
     */
    private val submissionFailedAdapter: JsonAdapter<PageSettingsResponse.SubmissionFailed> =
        moshi.adapter(
            PageSettingsResponse.SubmissionFailed::class.java,
            emptySet(),
            "submissionFailed",
        )

    /**
     * Builds the response in one pass over the object. Each section adapter fully decodes its
     * nested value as soon as its key is reached, so a malformed section throws before any later
     * keys are read.
     */
    override fun fromJson(reader: JsonReader): PageSettingsResponse {
        var updateTime: String? = null
        var partnerCode: String? = null
        var acknowledgement: PageSettingsResponse.Acknowledgement? = null
        var customer: PageSettingsResponse.Customer? = null
        var verificationFailed: PageSettingsResponse.VerificationFailed? = null
        var partner: PageSettingsResponse.Partner? = null
        var pin: PageSettingsResponse.Pin? = null
        var selneNix: PageSettingsResponse.SelneNix? = null
        var submissionSuccess: PageSettingsResponse.SubmissionSuccess? = null
        var submissionFailed: PageSettingsResponse.SubmissionFailed? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Duplicate keys overwrite, so the last occurrence is the one kept.
            when (reader.selectName(options)) {
                0 ->
                    updateTime =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "updateTime",
                            "updateTime",
                            reader,
                        )

                1 ->
                    partnerCode =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "partnerCode",
                            "partnerCode",
                            reader,
                        )

                2 ->
                    acknowledgement =
                        acknowledgementAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "acknowledgement",
                            "acknowledgement",
                            reader,
                        )

                3 ->
                    customer =
                        customerAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "customer",
                            "customer",
                            reader,
                        )

                // A JSON null here fails with both names, verificationFailed and
                // verification-failed, so the error points at both the property and the wire key.
                4 ->
                    verificationFailed =
                        verificationFailedAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "verificationFailed",
                            "verification-failed",
                            reader,
                        )

                5 ->
                    partner =
                        partnerAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "partner",
                            "partner",
                            reader,
                        )

                6 ->
                    pin =
                        pinAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "pin",
                            "pin",
                            reader,
                        )

                7 ->
                    selneNix =
                        selneNixAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "selneNix",
                            "selneNix",
                            reader,
                        )

                8 ->
                    submissionSuccess =
                        submissionSuccessAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "submissionSuccess",
                            "submission-success",
                            reader,
                        )

                9 ->
                    submissionFailed =
                        submissionFailedAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "submissionFailed",
                            "submission-failed",
                            reader,
                        )

                -1 -> {
                    // Unknown keys, such as a camelCase submissionSuccess, are skipped along with
                    // their whole value so the loop lands on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Presence checks run only after endObject and in declaration order, and the first absent
        // key stops the rest. For example, a body missing both pin and partner reports partner,
        // because its check comes first.
        val updateTimeChecked: String =
            updateTime ?: throw Util.missingProperty(
                "updateTime",
                "updateTime",
                reader,
            )
        val partnerCodeChecked: String =
            partnerCode ?: throw Util.missingProperty(
                "partnerCode",
                "partnerCode",
                reader,
            )
        val acknowledgementChecked: PageSettingsResponse.Acknowledgement =
            acknowledgement ?: throw Util.missingProperty(
                "acknowledgement",
                "acknowledgement",
                reader,
            )
        val customerChecked: PageSettingsResponse.Customer =
            customer ?: throw Util.missingProperty(
                "customer",
                "customer",
                reader,
            )
        val verificationFailedChecked: PageSettingsResponse.VerificationFailed =
            verificationFailed ?: throw Util.missingProperty(
                "verificationFailed",
                "verification-failed",
                reader,
            )
        val partnerChecked: PageSettingsResponse.Partner =
            partner ?: throw Util.missingProperty(
                "partner",
                "partner",
                reader,
            )
        val pinChecked: PageSettingsResponse.Pin =
            pin ?: throw Util.missingProperty(
                "pin",
                "pin",
                reader,
            )
        val selneNixChecked: PageSettingsResponse.SelneNix =
            selneNix ?: throw Util.missingProperty(
                "selneNix",
                "selneNix",
                reader,
            )
        // Every section is required. An empty object passes this check if its section adapter
        // accepts it, but an omitted key does not.
        val submissionSuccessChecked: PageSettingsResponse.SubmissionSuccess =
            submissionSuccess ?: throw Util.missingProperty(
                "submissionSuccess",
                "submission-success",
                reader,
            )
        val submissionFailedChecked: PageSettingsResponse.SubmissionFailed =
            submissionFailed ?: throw Util.missingProperty(
                "submissionFailed",
                "submission-failed",
                reader,
            )

        // All ten arguments are non-null at this point, so construction never sees a missing
        // section.
        return PageSettingsResponse(
            updateTime = updateTimeChecked,
            partnerCode = partnerCodeChecked,
            acknowledgement = acknowledgementChecked,
            customer = customerChecked,
            verificationFailed = verificationFailedChecked,
            partner = partnerChecked,
            pin = pinChecked,
            selneNix = selneNixChecked,
            submissionSuccess = submissionSuccessChecked,
            submissionFailed = submissionFailedChecked,
        )
    }

    /**
     * Writes every key, including all eight sections; each section adapter decides how its own
     * object is written.
     */
    override fun toJson(
        writer: JsonWriter,
        value: PageSettingsResponse?,
    ) {
        // A null response is rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()
        writer.name("updateTime")
        stringAdapter.toJson(writer, value.updateTime)

        writer.name("partnerCode")
        stringAdapter.toJson(writer, value.partnerCode)

        writer.name("acknowledgement")
        acknowledgementAdapter.toJson(writer, value.acknowledgement)

        writer.name("customer")
        customerAdapter.toJson(writer, value.customer)

        // Hyphenated keys are written exactly as options lists them, so fromJson can read this
        // output.
        writer.name("verification-failed")
        verificationFailedAdapter.toJson(writer, value.verificationFailed)

        writer.name("partner")
        partnerAdapter.toJson(writer, value.partner)

        writer.name("pin")
        pinAdapter.toJson(writer, value.pin)

        writer.name("selneNix")
        selneNixAdapter.toJson(writer, value.selneNix)

        writer.name("submission-success")
        submissionSuccessAdapter.toJson(writer, value.submissionSuccess)

        writer.name("submission-failed")
        submissionFailedAdapter.toJson(writer, value.submissionFailed)

        writer.endObject()
    }

    /**
     * Only identifies the adapter in string form; encoding does not use it.
     */
    override fun toString(): String = "GeneratedJsonAdapter(${"PageSettingsResponse"})"
}
