/*
 * Converts OrganizationsResponse.Organization to and from a JSON object with five required keys,
 * where name and tncUrl map to displayName and termsAndConditions. fromJson stores each key in a
 * nullable local chosen by its index in options and skips unknown keys. After endObject it throws
 * missingProperty for any key it never saw. toJson writes all five keys in the same order, and one
 * string adapter serves all four text fields.
 */
package com.prinonia.businessapp.microfinance.data.remote.organization

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrganizationsResponse_OrganizationJsonAdapter(moshi: Moshi) :
    JsonAdapter<OrganizationsResponse.Organization>() {
  /**
   * Positions 0 to 4 select the when branches below, so change both together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "name", "logoUrl",
      "tncUrl", "displayOrder")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "displayOrder")

  override fun fromJson(reader: JsonReader): OrganizationsResponse.Organization {
    // Each local stays null until its key is read; if a key repeats, the last value wins.
    var code: String? = null
    var displayName: String? = null
    var logoUrl: String? = null
    var termsAndConditions: String? = null
    var displayOrder: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for any field fails at once with unexpectedNull, which names both the
        // property and its JSON key, for example displayName and name.
        0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)
        1 -> displayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayName",
            "name", reader)
        2 -> logoUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logoUrl",
            "logoUrl", reader)
        3 -> termsAndConditions = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("termsAndConditions", "tncUrl", reader)
        4 -> displayOrder = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayOrder",
            "displayOrder", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object with code, name, logoUrl and tncUrl but no displayOrder reads fine up to
    // here, then fails with missingProperty for displayOrder.
    return OrganizationsResponse.Organization(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        displayName = displayName ?: throw Util.missingProperty("displayName", "name", reader),
        logoUrl = logoUrl ?: throw Util.missingProperty("logoUrl", "logoUrl", reader),
        termsAndConditions = termsAndConditions ?: throw Util.missingProperty("termsAndConditions",
        "tncUrl", reader),
        displayOrder = displayOrder ?: throw Util.missingProperty("displayOrder", "displayOrder",
        reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: OrganizationsResponse.Organization?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value.readCode())
    writer.name("name")
    stringAdapter.toJson(writer, value.readDisplayName())
    writer.name("logoUrl")
    stringAdapter.toJson(writer, value.readLogoUrl())
    writer.name("tncUrl")
    stringAdapter.toJson(writer, value.readTermsAndConditions())
    writer.name("displayOrder")
    intAdapter.toJson(writer, value.readDisplayOrder())
    writer.endObject()
  }

  /**
   * Capacity 56 is exact: 21 for the prefix, 34 for the class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("OrganizationsResponse.Organization").append(')') }
}
