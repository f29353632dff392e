/*
 * Reads and writes CustomerInfoResponse as JSON with Moshi. fromJson collects sessionId, params
 * and products into nullable locals and skips keys it does not know. It constructs the response
 * only after the whole object is read. toJson writes the three keys back in that order. Nested
 * products are handled by the Product adapter that Moshi supplies.
 */
package com.prinonia.businessapp.microfinance.data.remote.customerinfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CustomerInfoResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CustomerInfoResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("sessionId", "params",
      "products")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "sessionId")

  /**
   * Types.newParameterizedType keeps the String key and value types that erasure drops, so Moshi
   * picks a map adapter for those types.
   */
  private val paramsAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
      emptySet(), "params")

  /**
   * The same applies to the list, whose element adapter decodes each Product.
   */
  private val productsAdapter: JsonAdapter<List<CustomerInfoResponse.Product>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CustomerInfoResponse.Product::class.java),
      emptySet(), "products")

  override fun fromJson(reader: JsonReader): CustomerInfoResponse {
    var sessionId: String? = null
    var params: Map<String, String>? = null
    var products: List<CustomerInfoResponse.Product>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indexes 0, 1 and 2 follow the order in options, and -1 means a key outside that list.
      when (reader.selectName(options)) {
        0 -> sessionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionId",
            "sessionId", reader)
        1 -> params = paramsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("params", "params",
            reader)
        2 -> products = productsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("products",
            "products", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty products array or params object passes here; only an absent or null key throws.
    return CustomerInfoResponse(
        sessionId = sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader),
        params = params ?: throw Util.missingProperty("params", "params", reader),
        products = products ?: throw Util.missingProperty("products", "products", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value: CustomerInfoResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sessionId")
    stringAdapter.toJson(writer, value.sessionId)
    writer.name("params")
    paramsAdapter.toJson(writer, value.params)
    writer.name("products")
    productsAdapter.toJson(writer, value.products)
    writer.endObject()
  }

  /**
   * The capacity 42 is the length of the resulting text: 21 characters for the prefix, 20 for the
   * class name and 1 for the closing bracket.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("CustomerInfoResponse").append(')')
    }
}
