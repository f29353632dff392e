/*
 * Converts a product entry of the customer info response between JSON and the Product type using
 * Moshi's streaming reader and writer. Reading walks the object once and routes each known key
 * through a shared string, double or boolean adapter into a nullable local. The Product is built
 * only after the whole object is consumed and all nine fields have been seen. Writing emits the
 * same nine keys in a fixed order, so output from toJson can be read back by fromJson. A JSON null
 * for any field, or a missing field, ends parsing with an exception rather than a default.
 */
package com.prinonia.businessapp.microfinance.data.remote.customerinfo

import com.prinonia.businessapp.microfinance.data.remote.customerinfo.CustomerInfoResponse.Product
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CustomerInfoResponse_ProductJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Product>() {
    /**
     * The position of each name is the index selectName returns, so branch 0 is productId and
     * branch 8 is imageUrl; reordering this list without renumbering the when branches would store
     * values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("productId", "productName", "actualAmount", "penaltyAmount", "receivableAmount", "minimumAmount", "partialPaymentAllowed", "mandatory", "imageUrl")

    /**
     * One string adapter serves productId, productName and imageUrl; the last argument only names
     * the field Moshi reports in its errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "productId")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java, emptySet(), "actualAmount")

    /**
     * Shared by both boolean fields, partialPaymentAllowed and mandatory.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isPartialPaymentAllowed")

    override fun fromJson(reader: JsonReader): Product {
        var productIdValue: String? = null
        var productNameValue: String? = null
        var actualAmountValue: Double? = null
        var penaltyAmountValue: Double? = null
        var receivableAmountValue: Double? = null
        var minimumAmountValue: Double? = null
        var partialPaymentAllowedValue: Boolean? = null
        var mandatoryValue: Boolean? = null
        var imageUrlValue: String? = null
        reader.beginObject()
        // Keys may arrive in any order, and a key that repeats overwrites its earlier value, so
        // the last one wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->  {
                    productIdValue = stringAdapter.fromJson(reader)
                    if (productIdValue == null) {
                        // A key present with JSON null fails here at once, before later keys are
                        // read; for example {"productId": null} throws even if every other field
                        // is valid.
                        throw Util.unexpectedNull("productId", "productId", reader)
                    }

                }

                1 ->  {
                    productNameValue = stringAdapter.fromJson(reader)
                    if (productNameValue == null) {
                        throw Util.unexpectedNull("productName", "productName", reader)
                    }

                }

                2 ->  {
                    actualAmountValue = doubleAdapter.fromJson(reader)
                    if (actualAmountValue == null) {
                        throw Util.unexpectedNull("actualAmount", "actualAmount", reader)
                    }

                }

                3 ->  {
                    penaltyAmountValue = doubleAdapter.fromJson(reader)
                    if (penaltyAmountValue == null) {
                        throw Util.unexpectedNull("penaltyAmount", "penaltyAmount", reader)
                    }

                }

                4 ->  {
                    receivableAmountValue = doubleAdapter.fromJson(reader)
                    if (receivableAmountValue == null) {
                        throw Util.unexpectedNull("receivableAmount", "receivableAmount", reader)
                    }

                }

                5 ->  {
                    minimumAmountValue = doubleAdapter.fromJson(reader)
                    if (minimumAmountValue == null) {
                        throw Util.unexpectedNull("minimumAmount", "minimumAmount", reader)
                    }

                }

                6 ->  {
                    partialPaymentAllowedValue = booleanAdapter.fromJson(reader)
                    if (partialPaymentAllowedValue == null) {
                        // The first name is the Kotlin property, isPartialPaymentAllowed, and the
                        // second is the JSON key, so the error names both.
                        throw Util.unexpectedNull("isPartialPaymentAllowed", "partialPaymentAllowed", reader)
                    }

                }

                7 ->  {
                    mandatoryValue = booleanAdapter.fromJson(reader)
                    if (mandatoryValue == null) {
                        throw Util.unexpectedNull("isMandatory", "mandatory", reader)
                    }

                }

                8 ->  {
                    imageUrlValue = stringAdapter.fromJson(reader)
                    if (imageUrlValue == null) {
                        throw Util.unexpectedNull("imageUrl", "imageUrl", reader)
                    }

                }

                -1 ->  {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value keeps the reader on the next key, so
                    // extra fields sent by the server are ignored.
                    reader.skipValue()
                }

            }

        }
        // Absence is only known once the object is closed; the checks below run in field order, so
        // if both productName and imageUrl are missing, productName is reported.
        reader.endObject()
        if (productIdValue == null) {
            throw Util.missingProperty("productId", "productId", reader)
        }
        if (productNameValue == null) {
            throw Util.missingProperty("productName", "productName", reader)
        }
        if (actualAmountValue == null) {
            throw Util.missingProperty("actualAmount", "actualAmount", reader)
        }
        if (penaltyAmountValue == null) {
            throw Util.missingProperty("penaltyAmount", "penaltyAmount", reader)
        }
        if (receivableAmountValue == null) {
            throw Util.missingProperty("receivableAmount", "receivableAmount", reader)
        }
        if (minimumAmountValue == null) {
            throw Util.missingProperty("minimumAmount", "minimumAmount", reader)
        }
        if (partialPaymentAllowedValue == null) {
            throw Util.missingProperty("isPartialPaymentAllowed", "partialPaymentAllowed", reader)
        }
        if (mandatoryValue == null) {
            throw Util.missingProperty("isMandatory", "mandatory", reader)
        }
        if (imageUrlValue == null) {
            throw Util.missingProperty("imageUrl", "imageUrl", reader)
        }
        return Product(productIdValue!!, productNameValue!!, actualAmountValue!!.toDouble(), penaltyAmountValue!!.toDouble(), receivableAmountValue!!.toDouble(), minimumAmountValue!!.toDouble(), partialPaymentAllowedValue!!, mandatoryValue!!, imageUrlValue!!)
    }

    override fun toJson(writer: JsonWriter, value_: Product?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are spelled as in options, so the Kotlin properties isPartialPaymentAllowed and
        // isMandatory go out as partialPaymentAllowed and mandatory.
        writer.beginObject()
        writer.name("productId")
        stringAdapter.toJson(writer, value_.productId)
        writer.name("productName")
        stringAdapter.toJson(writer, value_.productName)
        writer.name("actualAmount")
        doubleAdapter.toJson(writer, value_.actualAmount)
        writer.name("penaltyAmount")
        doubleAdapter.toJson(writer, value_.penaltyAmount)
        writer.name("receivableAmount")
        doubleAdapter.toJson(writer, value_.receivableAmount)
        writer.name("minimumAmount")
        doubleAdapter.toJson(writer, value_.minimumAmount)
        writer.name("partialPaymentAllowed")
        booleanAdapter.toJson(writer, value_.isPartialPaymentAllowed)
        writer.name("mandatory")
        booleanAdapter.toJson(writer, value_.isMandatory)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.endObject()
    }

    /**
     * Returns GeneratedJsonAdapter(CustomerInfoResponse.Product), a readable label for logs and
     * debugging.
     */
    override fun toString(): String {
        return buildString {
            append("GeneratedJsonAdapter(").append("CustomerInfoResponse.Product").append(')')
        }
    }
}
