/*
 * Converts CustomerDocumentsRequest to and from JSON with Moshi. Keys are matched by their index
 * in options, and each value is delegated to a String or List<String> adapter. fromJson reads keys
 * in any order into nullable locals and then builds the object, failing if any key was null or
 * absent. toJson always writes the five keys in one fixed order.
 */
package com.prinonia.businessapp.customerservice.data.remote.customerdocuments

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CustomerDocumentsRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CustomerDocumentsRequest>() {
  /**
   * The index order here must match the when branches in fromJson: msisdn is 0, fingerPrintId is
   * 1, and so on up to documents as 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("msisdn", "fingerPrintId",
      "simSerial", "customerPhoto", "documents")

  /**
   * One String adapter is shared by all four string properties.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "wallet")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "documents")

  /**
   * A repeated key overwrites the earlier value. A JSON null for a known key throws at once, while
   * a missing key throws only after the whole object has been read.
   */
  override fun fromJson(reader: JsonReader): CustomerDocumentsRequest {
    var wallet: String? = null
    var fingerPrintId: String? = null
    var simSerial: String? = null
    var customerPhoto: String? = null
    var documents: List<String>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> wallet = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wallet",
            "msisdn", reader)

        1 -> fingerPrintId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("fingerPrintId", "fingerPrintId", reader)

        2 -> simSerial = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("simSerial", "simSerial", reader)

        3 -> customerPhoto = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("customerPhoto", "customerPhoto", reader)

        4 -> documents = listOfStringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("documents", "documents", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Error messages name both the Kotlin property and the JSON key, for example wallet and
    // msisdn.
    return CustomerDocumentsRequest(
        wallet = wallet ?: throw Util.missingProperty("wallet", "msisdn", reader),
        fingerPrintId = fingerPrintId ?:
            throw Util.missingProperty("fingerPrintId", "fingerPrintId", reader),
        simSerial = simSerial ?:
            throw Util.missingProperty("simSerial", "simSerial", reader),
        customerPhoto = customerPhoto ?:
            throw Util.missingProperty("customerPhoto", "customerPhoto", reader),
        documents = documents ?:
            throw Util.missingProperty("documents", "documents", reader)
    )
  }

  /**
   * A null value throws instead of writing JSON null; to write nullable values, wrap the adapter
   * with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: CustomerDocumentsRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("msisdn")
    stringAdapter.toJson(writer, value.wallet)
    writer.name("fingerPrintId")
    stringAdapter.toJson(writer, value.fingerPrintId)
    writer.name("simSerial")
    stringAdapter.toJson(writer, value.simSerial)
    writer.name("customerPhoto")
    stringAdapter.toJson(writer, value.customerPhoto)
    writer.name("documents")
    listOfStringAdapter.toJson(writer, value.documents)
    writer.endObject()
  }

  /**
   * The capacity is exact: 21 characters for "GeneratedJsonAdapter(", 24 for the class name and 1
   * for ')' make 46.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("CustomerDocumentsRequest").append(')')
     }
}
