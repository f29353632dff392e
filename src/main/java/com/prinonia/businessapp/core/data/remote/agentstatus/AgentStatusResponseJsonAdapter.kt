/*
 * Parses and writes AgentStatusResponse, an object with one required updateTime string. It follows
 * the same read-into-locals-then-construct pattern as the request adapter.
 */
package com.prinonia.businessapp.core.data.remote.agentstatus

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AgentStatusResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AgentStatusResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("updateTime")


  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "updateTime")

  /**
   * Capacity 41 matches the output length: 21 characters for the prefix, 19 for the type name and
   * 1 for the parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("AgentStatusResponse").append(')')
    }

  public override fun fromJson(reader: JsonReader): AgentStatusResponse {
    var updateTime: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A present but null updateTime fails here at once, and the exception names the field.
          updateTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updateTime",
              "updateTime", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the object closed without updateTime, missingProperty throws instead of a response being
    // constructed.
    return AgentStatusResponse(
        updateTime = updateTime ?: throw Util.missingProperty("updateTime", "updateTime", reader)
    )
  }


  public override fun toJson(writer: JsonWriter, value_: AgentStatusResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("updateTime")
    stringAdapter.toJson(writer, value_.updateTime)
    writer.endObject()
  }
}
