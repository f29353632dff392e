/*
 * Maps a JSON object to and from PageSettingsResponse.Partner, whose seven required fields mix
 * plain strings with nested values. One shared String adapter handles the text. The partner
 * secret, the amount and the widget list are each handed to adapters supplied by the Moshi
 * instance, so how those nested objects are read is decided there. fromJson collects values by key
 * into nullable locals and checks for missing keys only after the object ends. toJson emits every
 * field in a fixed order.
 */
package com.prinonia.businessapp.remittance.data.remote.settings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PageSettingsResponse_PartnerJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PageSettingsResponse.Partner>() {
  /**
   * The index positions here must match the numbered branches in fromJson: customerLabel is 0 and
   * proceedBtnText is 6.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("customerLabel", "partnerLabel",
      "partnerSecret", "amount", "widgets", "termsAndConditions", "proceedBtnText")

  /**
   * This single String adapter serves all four text fields: customerLabel, partnerLabel,
   * termsAndConditions and proceedBtnText.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "customerLabel")

  private val partnerSecretAdapter: JsonAdapter<PageSettingsResponse.Partner.PartnerSecret> =
      moshi.adapter(PageSettingsResponse.Partner.PartnerSecret::class.java, emptySet(),
      "partnerSecret")

  private val amountAdapter: JsonAdapter<PageSettingsResponse.Partner.Amount> =
      moshi.adapter(PageSettingsResponse.Partner.Amount::class.java, emptySet(), "amount")

  /**
   * The parameterized type carries the element class, so the list adapter can read each array item
   * as a Partner.Widget. Requesting a raw List would lose that element type.
   */
  private val widgetsAdapter: JsonAdapter<List<PageSettingsResponse.Partner.Widget>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      PageSettingsResponse.Partner.Widget::class.java), emptySet(), "widgets")

  /**
   * 50 equals 21 characters of prefix, plus 28 for the type name, plus 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("PageSettingsResponse.Partner").append(')')
  }

  override fun fromJson(reader: JsonReader): PageSettingsResponse.Partner {
    var customerLabel: String? = null
    var partnerLabel: String? = null
    var partnerSecret: PageSettingsResponse.Partner.PartnerSecret? = null
    var amount: PageSettingsResponse.Partner.Amount? = null
    var widgets: List<PageSettingsResponse.Partner.Widget>? = null
    var termsAndConditions: String? = null
    var proceedBtnText: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An unmatched key yields -1 and is skipped together with its value. Repeated keys keep the
      // last value read.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          customerLabel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customerLabel",
              "customerLabel", reader)
        }
        1 -> {
          partnerLabel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("partnerLabel",
              "partnerLabel", reader)
        }
        2 -> {
          // Parsing of the nested secret object is handed to its own adapter, which advances the
          // reader past it. Only a literal null is rejected here.
          partnerSecret = partnerSecretAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("partnerSecret", "partnerSecret", reader)
        }
        3 -> {
          amount = amountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount",
              reader)
        }
        4 -> {
          // An empty JSON array produces an empty list, which passes this check; only null fails.
          widgets = widgetsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("widgets",
              "widgets", reader)
        }
        5 -> {
          termsAndConditions = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("termsAndConditions", "termsAndConditions", reader)
        }
        6 -> {
          proceedBtnText = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("proceedBtnText", "proceedBtnText", reader)
        }
      }
    }
    reader.endObject()
    // This is reached only after endObject, so a missing key fails with the reader already past
    // the object. The error reports the first absent field in this argument order.
    return PageSettingsResponse.Partner(
      customerLabel = customerLabel ?: throw Util.missingProperty("customerLabel",
          "customerLabel", reader),
      partnerLabel = partnerLabel ?: throw Util.missingProperty("partnerLabel", "partnerLabel",
          reader),
      partnerSecret = partnerSecret ?: throw Util.missingProperty("partnerSecret",
          "partnerSecret", reader),
      amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
      widgets = widgets ?: throw Util.missingProperty("widgets", "widgets", reader),
      termsAndConditions = termsAndConditions ?: throw Util.missingProperty("termsAndConditions",
          "termsAndConditions", reader),
      proceedBtnText = proceedBtnText ?: throw Util.missingProperty("proceedBtnText",
          "proceedBtnText", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PageSettingsResponse.Partner?) {
    if (value_ == null) {
      // This adapter yields only non-null values, so a null Partner throws instead of being
      // written as JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("customerLabel")
    stringAdapter.toJson(writer, value_.customerLabel)
    writer.name("partnerLabel")
    stringAdapter.toJson(writer, value_.partnerLabel)
    writer.name("partnerSecret")
    partnerSecretAdapter.toJson(writer, value_.partnerSecret)
    writer.name("amount")
    amountAdapter.toJson(writer, value_.amount)
    writer.name("widgets")
    // The list adapter obtained in the constructor writes the whole array, including each widget
    // object.
    widgetsAdapter.toJson(writer, value_.widgets)
    writer.name("termsAndConditions")
    stringAdapter.toJson(writer, value_.termsAndConditions)
    writer.name("proceedBtnText")
    stringAdapter.toJson(writer, value_.proceedBtnText)
    writer.endObject()
  }
}
