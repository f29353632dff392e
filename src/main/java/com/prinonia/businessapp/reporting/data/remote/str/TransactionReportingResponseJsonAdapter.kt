/*
 * Converts TransactionReportingResponse to and from JSON, reading "updateTime" and "allegationId"
 * into updateTime and referenceId. Keys may arrive in any order, and extra keys are skipped. A
 * null value throws while the object is being read, and an absent key throws when the object is
 * built. Output always lists updateTime first.
 */
package com.prinonia.businessapp.reporting.data.remote.str

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class TransactionReportingResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TransactionReportingResponse>() {
  /**
   * Index 0 is updateTime and index 1 is allegationId, the reverse of the order in the
   * JalneNorResponse adapter, so each adapter's when branches must follow its own list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "updateTime", "allegationId"
  )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(kotlin.String::class.java,
      emptySet(),
      "updateTime")

  override fun fromJson(reader: JsonReader): TransactionReportingResponse {
    var updateTime: String? = null
    var referenceId: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          updateTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updateTime",
              "updateTime", reader)
        }
        1 -> {
          // If allegationId appears twice, each occurrence overwrites referenceId, so the last one
          // is kept.
          referenceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("referenceId",
              "allegationId", reader)
        }
      }
    }
    reader.endObject()
    return TransactionReportingResponse(
        updateTime = updateTime ?: throw Util.missingProperty("updateTime", "updateTime", reader),
        referenceId = referenceId ?: throw Util.missingProperty("referenceId", "allegationId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TransactionReportingResponse?) {
    // A null value is rejected here; a caller that needs to write JSON null must wrap this adapter
    // with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("updateTime")
    stringAdapter.toJson(writer, value_.updateTime)
    writer.name("allegationId")
    stringAdapter.toJson(writer, value_.referenceId)
    writer.endObject()
  }

  override fun toString(): String = buildString(50) {
    append("GeneratedJsonAdapter(")
    append("TransactionReportingResponse")
    append(')')
  }
}
