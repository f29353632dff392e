/*
 * Converts JSON to and from JalneNorResponse with Moshi, mapping the wire key "allegationId" to
 * the referenceId property and "updateTime" to updateTime. Reading walks the object once, matches
 * each key against a fixed option list and keeps the last value seen for each key. Writing emits
 * both keys in a fixed order.
 */
package com.prinonia.businessapp.reporting.data.remote.sar

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class JalneNorResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JalneNorResponse>() {
  /**
   * The position of each name here is its branch number in fromJson, so reordering these names
   * means reordering the when branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "allegationId", "updateTime"
  )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(kotlin.String::class.java,
      emptySet(), "referenceId")

  override fun fromJson(reader: JsonReader): JalneNorResponse {
    var referenceId: String? = null
    var updateTime: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives -1 for any key not listed here, so an extra server field, as in
      // {"allegationId":"A1","status":"x"}, is skipped instead of failing.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          referenceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("referenceId",
              "allegationId", reader)
        }
        1 -> {
          updateTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updateTime",
              "updateTime", reader)
        }
      }
    }
    reader.endObject()
    // If either key is absent, as in {"updateTime":"t"}, this throws a missing-property error
    // naming both referenceId and allegationId; an explicit JSON null has already failed inside
    // the loop.
    return JalneNorResponse(
        referenceId = referenceId ?: throw Util.missingProperty("referenceId", "allegationId", reader),
        updateTime = updateTime ?: throw Util.missingProperty("updateTime", "updateTime", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: JalneNorResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("allegationId")
    stringAdapter.toJson(writer, value_.referenceId)
    writer.name("updateTime")
    stringAdapter.toJson(writer, value_.updateTime)
    writer.endObject()
  }

  override fun toString(): String = buildString(47) {
    append("GeneratedJsonAdapter(")
    append("JalneNorResponse")
    append(')')
  }
}
