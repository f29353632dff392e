/*
 * Converts the savings summary screen settings between JSON and a SavingsSummaryScreen object. Six
 * keys are recognized: four plain strings share one String adapter, while "productDetails" and
 * "schemeDetailsSection" go to adapters Moshi supplies for those nested types. fromJson collects
 * each value into a nullable local as keys arrive, in any order, and skips keys it does not
 * recognize. Only after the closing brace does it build the object, throwing if any of the six is
 * absent; an explicit JSON null throws as soon as it is read. toJson writes all six keys in the
 * same order as the options list.
 */
package com.prinonia.businessapp.savings.data.remote.pagesettings

import com.prinonia.businessapp.savings.data.remote.pagesettings.SavingsPageSettingsResponse.SavingsSummaryScreen
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SavingsPageSettingsResponse_SavingsSummaryScreenJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SavingsSummaryScreen>() {
    /**
     * The index in this list is what selectName returns: 0 customerLabel, 1 footer, 2
     * proceedBtnText, 3 productDetails, 4 savingsSummaryLabel, 5 schemeDetailsSection. Reordering
     * it without changing the when branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "customerLabel",
            "footer",
            "proceedBtnText",
            "productDetails",
            "savingsSummaryLabel",
            "schemeDetailsSection",
        )

    /**
     * Shared by customerLabel, footer, proceedBtnText and savingsSummaryLabel; the "customerLabel"
     * argument does not limit it to that field.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "customerLabel",
        )

    private val productDetailsAdapter: JsonAdapter<SavingsSummaryScreen.ProductDetails> =
        moshi.adapter(
            SavingsSummaryScreen.ProductDetails::class.java,
            emptySet(),
            "productDetails",
        )

    private val schemeDetailsSectionAdapter: JsonAdapter<SavingsSummaryScreen.SchemeDetailsSection> =
        moshi.adapter(
            SavingsSummaryScreen.SchemeDetailsSection::class.java,
            emptySet(),
            "schemeDetailsSection",
        )

    /**
     * 70 = 21 prefix characters + 48 for the class path + 1 closing parenthesis.
     */
    override fun toString(): String =
        buildString(70) {
            append("GeneratedJsonAdapter(").append("SavingsPageSettingsResponse.SavingsSummaryScreen").append(')')
        }

    override fun fromJson(reader: JsonReader): SavingsSummaryScreen =
        with(reader) {
            beginObject()
            // Each local stays null until its key is read. Since a JSON null is rejected on read,
            // a null left after the loop can only mean the key never appeared.
            var customerLabel: String? = null
            var footer: String? = null
            var proceedBtnText: String? = null
            var productDetails: SavingsSummaryScreen.ProductDetails? = null
            var savingsSummaryLabel: String? = null
            var schemeDetailsSection: SavingsSummaryScreen.SchemeDetailsSection? = null
            while (hasNext()) {
                // Example: in {"footer":"F","extra":1,...}, "footer" matches index 1 and is
                // stored, while "extra" returns -1 and goes to the skip branch.
                when (selectName(options)) {
                    0 -> customerLabel = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("customerLabel", "customerLabel", this)
                    1 -> footer = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("footer", "footer", this)
                    2 -> proceedBtnText = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("proceedBtnText", "proceedBtnText", this)
                    3 ->
                        productDetails =
                            productDetailsAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                                "productDetails",
                                "productDetails",
                                this,
                            )
                    4 ->
                        savingsSummaryLabel =
                            stringAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                                "savingsSummaryLabel",
                                "savingsSummaryLabel",
                                this,
                            )
                    5 ->
                        schemeDetailsSection =
                            schemeDetailsSectionAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                                "schemeDetailsSection",
                                "schemeDetailsSection",
                                this,
                            )
                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        // skipValue consumes a nested object or array under an unknown key as a
                        // whole, so the loop resumes at the next key of this object.
                        skipValue()
                    }
                }
            }
            endObject()
            // The arguments are checked in the order written, so when several keys are absent the
            // error names the first of them, customerLabel before footer and so on.
            SavingsSummaryScreen(
                customerLabel = customerLabel ?: throw Util.missingProperty("customerLabel", "customerLabel", this),
                footer = footer ?: throw Util.missingProperty("footer", "footer", this),
                proceedBtnText = proceedBtnText ?: throw Util.missingProperty("proceedBtnText", "proceedBtnText", this),
                productDetails = productDetails ?: throw Util.missingProperty("productDetails", "productDetails", this),
                savingsSummaryLabel = savingsSummaryLabel ?: throw Util.missingProperty("savingsSummaryLabel", "savingsSummaryLabel", this),
                schemeDetailsSection =
                    schemeDetailsSection ?: throw Util.missingProperty(
                        "schemeDetailsSection",
                        "schemeDetailsSection",
                        this,
                    ),
            )
        }

    override fun toJson(
        writer: JsonWriter,
        value_: SavingsSummaryScreen?,
    ): Unit {
        // This adapter does not accept null directly; Moshi's nullSafe() wrapper handles null
        // before this method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        with(writer) {
            beginObject()
            // The key order here is fixed and does not depend on the order the keys were read in.
            // Reading and then writing a document can therefore reorder its keys, and any unknown
            // keys that were skipped are dropped.
            name("customerLabel")
            stringAdapter.toJson(this, value_.customerLabel)
            name("footer")
            stringAdapter.toJson(this, value_.footer)
            name("proceedBtnText")
            stringAdapter.toJson(this, value_.proceedBtnText)
            name("productDetails")
            productDetailsAdapter.toJson(this, value_.productDetails)
            name("savingsSummaryLabel")
            stringAdapter.toJson(this, value_.savingsSummaryLabel)
            name("schemeDetailsSection")
            schemeDetailsSectionAdapter.toJson(this, value_.schemeDetailsSection)
            endObject()
        }
    }
}
