/*
 * Converts a page settings JSON object to and from a PageSettingsResponse, where each of the nine
 * JSON keys maps to a differently named Kotlin property, for example "code" to mfiCode and
 * "gardaLinScreen" to preview. fromJson finds each key's position in the options table, hands the
 * value to the matching nested adapter held in a field, and builds the result only after the whole
 * object has been read. toJson writes the same keys back in the same order through the same nested
 * adapters, so its output reads back through fromJson.
 */
package com.prinonia.businessapp.microfinance.data.remote.settings

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class PageSettingsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PageSettingsResponse>() {

    /**
     * The position of each name is the index selectName returns in fromJson, so this order must
     * match the when branches: "code" is 0 and "zalviViaScreen" is 8. Adding or moving a key means
     * changing both places.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "code",
       "customerInputScreen",
       "gardaLinScreen",
       "productsScreen",
       "productDetailsScreen",
       "pinInputScreen",
       "selneNixScreen",
       "submissionSuccessScreen",
        "zalviViaScreen"
    )
    /**
     * Each nested adapter is created once from the Moshi instance and reused for every read and
     * write. The last argument names the Kotlin property in the error Moshi raises if it cannot
     * create an adapter for the type.
     */
    private val mfiCodeAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "mfiCode"
    )
    private val customerAdapter: JsonAdapter<PageSettingsResponse.Customer> = moshi.adapter(
        PageSettingsResponse.Customer::class.java,
        emptySet(),
        "customer"
    )
    private val previewAdapter: JsonAdapter<PageSettingsResponse.Preview> =
        moshi.adapter(PageSettingsResponse.Preview::class.java, emptySet(), "preview")

    private val productsAdapter: JsonAdapter<PageSettingsResponse.Products> =
        moshi.adapter(PageSettingsResponse.Products::class.java, emptySet(), "products")

    private val productDetailsAdapter: JsonAdapter<PageSettingsResponse.ProductDetails> =
        moshi.adapter(PageSettingsResponse.ProductDetails::class.java, emptySet(), "productDetails")

    private val pinAdapter: JsonAdapter<PageSettingsResponse.Pin> =
        moshi.adapter(PageSettingsResponse.Pin::class.java, emptySet(), "pin")
    private val selneNixAdapter: JsonAdapter<PageSettingsResponse.SelneNix> =
        moshi.adapter(PageSettingsResponse.SelneNix::class.java, emptySet(), "selneNix")

    private val submissionSuccessAdapter: JsonAdapter<PageSettingsResponse.SubmissionSuccess> =
        moshi.adapter(PageSettingsResponse.SubmissionSuccess::class.java, emptySet(), "submissionSuccess")

    private val zalviViaAdapter: JsonAdapter<PageSettingsResponse.ZalviVia> =
        moshi.adapter(PageSettingsResponse.ZalviVia::class.java, emptySet(), "zalviVia")

    override fun toString(): String {
        // The capacity 42 is the exact length of the result: 21 characters for
        // "GeneratedJsonAdapter(", 20 for the class name and 1 for the closing parenthesis.
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("PageSettingsResponse").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): PageSettingsResponse {
        // Every property starts as null so that, after the loop, null means the key never
        // appeared. A duplicate key overwrites the earlier value.
        var mfiCode: String? = null
        var customer: PageSettingsResponse.Customer? = null
        var preview: PageSettingsResponse.Preview? = null
        var products: PageSettingsResponse.Products? = null
        var productDetails: PageSettingsResponse.ProductDetails? = null
        var pin: PageSettingsResponse.Pin? = null
        var selneNix: PageSettingsResponse.SelneNix? = null
        var submissionSuccess: PageSettingsResponse.SubmissionSuccess? = null
        var zalviVia: PageSettingsResponse.ZalviVia? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any key not listed there.
            when (reader.selectName(options)) {
                0 -> {

                    // A key that is present with a JSON null value fails here at once, reporting
                    // both the property and its JSON name. A key that is absent is caught later,
                    // when the result is built.
                    mfiCode = mfiCodeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "mfiCode",
                                "code",
                                reader
                            )
                }

                1 -> customer = customerAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "customer",
                        "customerInputScreen",
                        reader
                    )

                2 -> preview = previewAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "preview",
                        "gardaLinScreen",
                        reader
                    )

                3 -> products = productsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "products",
                        "productsScreen",
                        reader
                    )

                4 -> productDetails = productDetailsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "productDetails",
                        "productDetailsScreen",
                        reader
                    )

                5 -> pin = pinAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "pin",
                        "pinInputScreen",
                        reader
                    )

                6 -> selneNix = selneNixAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "selneNix",
                        "selneNixScreen",
                        reader
                    )
                7 -> submissionSuccess = submissionSuccessAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "submissionSuccess",
                        "submissionSuccessScreen",
                        reader
                    )

                8 -> zalviVia = zalviViaAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "zalviVia",
                        "zalviViaScreen",
                        reader
                    )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value is skipped along with the name, so a nested object or array under
                    // an unknown key is consumed whole and the loop resumes on the next name.
                    reader.skipValue()
                }

            }
        }
        // The object is closed before any required key is checked, so missing-key errors are
        // raised only after the whole object has been consumed.
        reader.endObject()

        // Every property is required. For example, a body without "pinInputScreen" throws through
        // missingProperty for pin, and the error names both pin and pinInputScreen.
        return PageSettingsResponse(
            mfiCode = mfiCode ?: throw Util.missingProperty("mfiCode", "code", reader),
            customer = customer ?: throw Util.missingProperty(
                "customer",
                "customerInputScreen",
                reader
            ),
            preview = preview ?: throw Util.missingProperty(
                "preview",
                "gardaLinScreen",
                reader
            ),
            products = products ?: throw Util.missingProperty(
                "products",
                "productsScreen",
                reader
            ),
            productDetails = productDetails ?: throw Util.missingProperty(
                "productDetails",
                "productDetailsScreen",
                reader
            ),
            pin = pin ?: throw Util.missingProperty(
                "pin",
                "pinInputScreen",
                reader
            ),
            selneNix = selneNix ?: throw Util.missingProperty(
                "selneNix",
                "selneNixScreen",
                reader
            ),
            submissionSuccess = submissionSuccess ?: throw Util.missingProperty(
                "submissionSuccess",
                "submissionSuccessScreen",
                reader
            ),
            zalviVia = zalviVia ?: throw Util.missingProperty(
                "zalviVia",
                "zalviViaScreen",
                reader
            )
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: PageSettingsResponse?
    ) {
        // A null value is rejected rather than written as JSON null; callers that need null output
        // must use the nullSafe wrapper named in the message.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All nine keys are written every time, in options order, under their JSON names rather
        // than their property names.
        writer.beginObject()
        writer.name("code")
        mfiCodeAdapter.toJson(writer, value.mfiCode)
        writer.name("customerInputScreen")
        customerAdapter.toJson(writer, value.customer)
        writer.name("gardaLinScreen")
        previewAdapter.toJson(writer, value.preview)

        writer.name("productsScreen")
        productsAdapter.toJson(writer,value.products)

        writer.name("productDetailsScreen")
        productDetailsAdapter.toJson(writer,value.productDetails)

        writer.name("pinInputScreen")
        pinAdapter.toJson(writer,value.pin)

        writer.name("selneNixScreen")
        selneNixAdapter.toJson(writer,value.selneNix)

        writer.name("submissionSuccessScreen")
        submissionSuccessAdapter.toJson(writer,value.submissionSuccess)

        writer.name("zalviViaScreen")
        zalviViaAdapter.toJson(writer,value.zalviVia)

        writer.endObject()
    }
}
