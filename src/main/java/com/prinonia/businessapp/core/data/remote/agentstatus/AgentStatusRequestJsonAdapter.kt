/*
 * Reads and writes AgentStatusRequest as a flat JSON object of four required strings. fromJson
 * matches each member name against options and stores the value in a nullable local. It builds the
 * request only after the object closes. toJson emits all four members in declaration order.
 */
package com.prinonia.businessapp.core.data.remote.agentstatus

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AgentStatusRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AgentStatusRequest>() {
  /**
   * selectName returns the position in this list, so 0 to 3 map to msisdn, fingerPrintId,
   * simSerial and status in the when below. Reordering this list means reordering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("msisdn", "fingerPrintId",
      "simSerial", "status")


  /**
   * One adapter serves all four fields because each is a non-null String.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "msisdn")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("AgentStatusRequest").append(')')
    }

  public override fun fromJson(reader: JsonReader): AgentStatusRequest {
    var msisdn: String? = null
    var fingerPrintId: String? = null
    var simSerial: String? = null
    var status: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a name appears twice, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> {
          msisdn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msisdn", "msisdn", reader)
        }
        1 -> {
          fingerPrintId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fingerPrintId",
              "fingerPrintId", reader)
        }
        2 -> {
          simSerial = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("simSerial",
              "simSerial", reader)
        }
        3 -> {
          status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown members are skipped whole, including nested objects or arrays, so extra fields
          // in the input do not stop parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AgentStatusRequest(
        msisdn = msisdn ?: throw Util.missingProperty("msisdn", "msisdn", reader),
        fingerPrintId = fingerPrintId ?: throw Util.missingProperty("fingerPrintId", "fingerPrintId", reader),
        simSerial = simSerial ?: throw Util.missingProperty("simSerial", "simSerial", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader)
    )
  }


  /**
   * Null is rejected rather than written as JSON null; callers that need nullable output wrap this
   * adapter with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: AgentStatusRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("msisdn")
    stringAdapter.toJson(writer, value_.msisdn)
    writer.name("fingerPrintId")
    stringAdapter.toJson(writer, value_.fingerPrintId)
    writer.name("simSerial")
    stringAdapter.toJson(writer, value_.simSerial)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
