/*
 * Reads and writes ProductResponse.Product as a JSON object with Moshi, mapping eight JSON names
 * to constructor arguments. fromJson walks the object once and matches each name by index against
 * a fixed options table. It keeps each value in a local and builds the Product only after
 * endObject, so key order in the JSON does not matter. The delegate adapters are obtained from the
 * supplied Moshi once, at construction, and both directions share them. toJson emits the same
 * eight names in a fixed order.
 */
package com.prinonia.businessapp.savings.data.remote.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ProductResponse_ProductJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProductResponse.Product>() {
  /**
   * The index order here is what selectName returns, and it must match the when branches in
   * fromJson; reordering one without the other puts values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("organizationCode",
      "organizationType", "organizationName", "organizationLogo", "productId", "interestRate",
      "totalPayout", "mostPopular")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "organizationCode")

  /**
   * Uses the boxed Double type so that a JSON null is accepted for interestRate, unlike
   * totalPayoutAdapter, which uses the primitive class.
   */
  private val interestRateAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "interestRate")

  private val totalPayoutAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "totalPayout")

  private val mostPopularAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "mostPopular")

  /**
   * Capacity 45 is the exact length: 21 characters of prefix, 23 of type name and one closing
   * parenthesis.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ProductResponse.Product").append(')') }

  override fun fromJson(reader: JsonReader): ProductResponse.Product {
    reader.beginObject()
    // Locals start as null, so after the loop null means the name never appeared; a repeated name
    // overwrites the earlier value, so the last one wins.
    var organizationCodeValue: String? = null
    var organizationTypeValue: String? = null
    var organizationNameValue: String? = null
    var organizationLogoValue: String? = null
    var productIdValue: String? = null
    var interestRateValue: Double? = null
    var totalPayoutValue: Double? = null
    var mostPopularValue: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null for a required string fails at once with unexpectedNull, naming
        // the JSON key.
        0 -> organizationCodeValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("organizationCode",
            "organizationCode", reader)
        1 -> organizationTypeValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("organizationType",
            "organizationType", reader)
        2 -> organizationNameValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("organizationName",
            "organizationName", reader)
        3 -> organizationLogoValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("organizationLogo",
            "organizationLogo", reader)
        4 -> productIdValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId", "productId",
            reader)
        // interestRate is the only field that takes null without error; both an explicit null and
        // an absent key leave it null.
        5 -> interestRateValue = interestRateAdapter.fromJson(reader)
        6 -> totalPayoutValue = totalPayoutAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPayout",
            "totalPayout", reader)
        7 -> mostPopularValue = mostPopularAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mostPopular",
            "mostPopular", reader)
        else -> {
        }
      }
    }
    reader.endObject()
    // Any required field still null here was absent from the object, so missingProperty is thrown;
    // the first missing one in parameter order is the one reported.
    return ProductResponse.Product(
        organizationCode = organizationCodeValue ?: throw Util.missingProperty("organizationCode",
            "organizationCode", reader),
        organizationType = organizationTypeValue ?: throw Util.missingProperty("organizationType",
            "organizationType", reader),
        organizationName = organizationNameValue ?: throw Util.missingProperty("organizationName",
            "organizationName", reader),
        organizationLogo = organizationLogoValue ?: throw Util.missingProperty("organizationLogo",
            "organizationLogo", reader),
        productId = productIdValue ?: throw Util.missingProperty("productId", "productId", reader),
        interestRate = interestRateValue,
        totalPayout = totalPayoutValue ?: throw Util.missingProperty("totalPayout", "totalPayout", reader),
        mostPopular = mostPopularValue ?: throw Util.missingProperty("mostPopular", "mostPopular", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ProductResponse.Product?) {
    // A null Product cannot be written directly; callers needing null output must use the nullSafe
    // wrapper named in the message.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("organizationCode")
    stringAdapter.toJson(writer, value_.organizationCode)
    writer.name("organizationType")
    stringAdapter.toJson(writer, value_.organizationType)
    writer.name("organizationName")
    stringAdapter.toJson(writer, value_.organizationName)
    writer.name("organizationLogo")
    stringAdapter.toJson(writer, value_.organizationLogo)
    writer.name("productId")
    stringAdapter.toJson(writer, value_.productId)
    writer.name("interestRate")
    interestRateAdapter.toJson(writer, value_.interestRate)
    writer.name("totalPayout")
    totalPayoutAdapter.toJson(writer, value_.totalPayout)
    writer.name("mostPopular")
    mostPopularAdapter.toJson(writer, value_.mostPopular)
    writer.endObject()
  }
}
