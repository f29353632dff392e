/*
 * Converts BalanceRequest to and from JSON with Moshi, using one String adapter for all three
 * fields. fromJson reads the object once, matches each name to its index in options, and keeps
 * each value in a nullable local. It builds the request only after the object closes, so the order
 * of fields in the input does not matter. toJson writes the three fields in a fixed order under
 * their JSON names.
 */
package com.prinonia.businessapp.core.data.remote.balance

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BalanceRequestJsonAdapter(moshi: Moshi) : JsonAdapter<BalanceRequest>()
{
  /**
   * The positions 0, 1 and 2 of these names are the branch numbers in fromJson, so this list and
   * the when branches must change together.
   */
  private val options: JsonReader.Options
      = JsonReader.Options.of("msisdn","fingerPrintId","simSerial")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(),"wallet")

  public override fun fromJson(reader: JsonReader): BalanceRequest
  {
    reader.beginObject()
    var wallet: String? = null

    var fingerPrintId: String? = null

    var simSerial: String? = null

    while (reader.hasNext())
    {
      // selectName gives the index of a known name, or -1 for any other name, whose name and value
      // are then both skipped.
      when (reader.selectName(options))
      {
        -1 ->
        {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 ->
        {
          // An explicit JSON null throws here and names both the property and the JSON key. A key
          // that is absent is caught only after the loop.
          wallet = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wallet",
            "msisdn", reader)
        }
        1 ->
        {
          fingerPrintId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "fingerPrintId", "fingerPrintId", reader)
        }
        2 ->
        {
          simSerial = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("simSerial",
              "simSerial", reader)
        }
      }
    }
    reader.endObject()
    // A field that never appeared throws missingProperty. For example, input with only msisdn and
    // simSerial fails on fingerPrintId. If a key repeats, its last value wins, because the local
    // is simply reassigned.
    return BalanceRequest(
        wallet ?: throw Util.missingProperty("wallet", "msisdn", reader),
        fingerPrintId ?: throw Util.missingProperty("fingerPrintId", "fingerPrintId", reader),
        simSerial ?: throw Util.missingProperty("simSerial", "simSerial", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BalanceRequest?): Unit  {
    // A null value is refused; writing a nullable value needs the adapter wrapped with nullSafe().
    if (value_ == null)
    {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("msisdn")
    stringAdapter.toJson(writer, value_.wallet)

    writer.name("fingerPrintId")
    stringAdapter.toJson(writer, value_.fingerPrintId)

    writer.name("simSerial")
    stringAdapter.toJson(writer, value_.simSerial)

    writer.endObject()
  }

  public override fun toString(): String =  buildString(36) {
    append("GeneratedJsonAdapter(").append("BalanceRequest").append(')')
  }
}
