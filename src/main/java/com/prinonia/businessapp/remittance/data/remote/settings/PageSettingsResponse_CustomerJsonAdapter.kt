/*
 * Converts a Customer to and from a JSON object with five required keys, using Moshi. The
 * constructor asks the Moshi instance for one adapter per field type, so nested Wallet, Nid and
 * the Widget list are read and written by whatever adapters Moshi returns for them. fromJson makes
 * one pass over the object, keeps each value in a nullable local, and only builds Customer once
 * the object is closed, so keys may come in any order. toJson writes the same five keys back in a
 * fixed order.
 */
package com.prinonia.businessapp.remittance.data.remote.settings

import com.prinonia.businessapp.remittance.data.remote.settings.PageSettingsResponse.Customer
import com.prinonia.businessapp.remittance.data.remote.settings.PageSettingsResponse.Customer.Nid
import com.prinonia.businessapp.remittance.data.remote.settings.PageSettingsResponse.Customer.Wallet
import com.prinonia.businessapp.remittance.data.remote.settings.PageSettingsResponse.Customer.Widget
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PageSettingsResponse_CustomerJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Customer>() {
  /**
   * Each name's position here is the index that selectName returns, so this order must match the
   * when branches in fromJson; for example "nid" is index 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("partnerLabel", "wallet", "nid",
      "widgets", "proceedBtnText")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "partnerLabel")

  private val walletAdapter: JsonAdapter<Wallet> = moshi.adapter(Wallet::class.java, emptySet(),
      "wallet")

  private val nidAdapter: JsonAdapter<Nid> = moshi.adapter(Nid::class.java, emptySet(), "nid")

  /**
   * Builds the type List<Widget> so that Moshi gives back a list adapter whose elements are read
   * as Widget, not a raw list.
   */
  private val widgetsAdapter: JsonAdapter<List<Widget>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Widget::class.java), emptySet(),
      "widgets")

  /**
   * Each local stays null until its key is seen; if a key appears twice, the later value wins.
   */
  override fun fromJson(reader: JsonReader): Customer {
    var partnerLabel: String? = null
    var wallet: Wallet? = null
    var nid: Nid? = null
    var widgets: List<Widget>? = null
    var proceedBtnText: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present with a JSON null fails at once with unexpectedNull, while an
        // absent key only fails later with missingProperty.
        0 -> partnerLabel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("partnerLabel", "partnerLabel", reader)
        1 -> wallet = walletAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wallet", "wallet", reader)
        2 -> nid = nidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nid", "nid", reader)
        3 -> widgets = widgetsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("widgets",
            "widgets", reader)
        4 -> proceedBtnText = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("proceedBtnText", "proceedBtnText", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue drops the whole value, including any nested object or array, so the loop
          // resumes at the next name.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, which leaves the caller's reader just past this object.
    reader.endObject()
    // Every field is required: an object holding only partnerLabel throws missingProperty for
    // wallet.
    return Customer(
        partnerLabel = partnerLabel ?: throw Util.missingProperty("partnerLabel", "partnerLabel",
            reader),
        wallet = wallet ?: throw Util.missingProperty("wallet", "wallet", reader),
        nid = nid ?: throw Util.missingProperty("nid", "nid", reader),
        widgets = widgets ?: throw Util.missingProperty("widgets", "widgets", reader),
        proceedBtnText = proceedBtnText ?: throw Util.missingProperty("proceedBtnText",
            "proceedBtnText", reader)
    )
  }

  /**
   * Null is rejected here, so callers that need nullable output must use the nullSafe wrapper.
   */
  override fun toJson(writer: JsonWriter, value_: Customer?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in a fixed order, whatever order they were read in.
    writer.beginObject()
    writer.name("partnerLabel")
    stringAdapter.toJson(writer, value_.partnerLabel)
    writer.name("wallet")
    walletAdapter.toJson(writer, value_.wallet)
    writer.name("nid")
    nidAdapter.toJson(writer, value_.nid)
    writer.name("widgets")
    widgetsAdapter.toJson(writer, value_.widgets)
    writer.name("proceedBtnText")
    stringAdapter.toJson(writer, value_.proceedBtnText)
    writer.endObject()
  }

  /**
   * The capacity is the exact length of the result: 21 characters for the prefix, 29 for the type
   * name and 1 for the parenthesis, 51 in all.
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("PageSettingsResponse.Customer").append(')') }
}
