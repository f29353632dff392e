/*
 * Reads and writes the Srn object, which holds the settings for the SRN input field, as
 * PageSettingsResponse.SrnInputScreen.Srn. It has eight required keys: four strings, one Int,
 * three Booleans and a nested sample object. Values are read one key at a time into local
 * variables and checked for completeness only after the object closes. toJson writes every key in
 * the same order as options.
 */
package com.prinonia.businessapp.customerservice.data.remote.settings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PageSettingsResponse_SrnInputScreen_SrnJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PageSettingsResponse.SrnInputScreen.Srn>() {
  /**
   * The index of each name here is the number matched by the when in fromJson. For example,
   * "sample" is at position 6 and therefore reaches branch 6.
   */
  private val options: Options = Options.of("keyboardType", "label", "maxLen", "regex", "validate",
      "showSample", "sample", "isPastable")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "keyboardType")

  /**
   * The Int adapter reads maxLen as a JSON number and writes it back as one.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "maxLen")

  /**
   * One Boolean adapter handles all three flags: validate, showSample and isPastable.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "validate")

  private val sampleAdapter: JsonAdapter<PageSettingsResponse.SrnInputScreen.Srn.Sample?> =
      moshi.adapter(PageSettingsResponse.SrnInputScreen.Srn.Sample::class.java, emptySet(),
      "sample")

  public override fun fromJson(reader: JsonReader): PageSettingsResponse.SrnInputScreen.Srn {
    var keyboardType: String? = null
    var label: String? = null
    var maxLen: Int? = null
    var regex: String? = null
    var validate: Boolean? = null
    var showSample: Boolean? = null
    var sample: PageSettingsResponse.SrnInputScreen.Srn.Sample? = null
    var isPastable: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that is not in options returns -1 and is skipped. A repeated known key overwrites
      // the value stored earlier.
      when (reader.selectName(options)) {
        0 -> {
          keyboardType = stringAdapter.fromJson(reader)
          if (keyboardType == null) {
            throw Util.unexpectedNull("keyboardType", "keyboardType", reader)
          }
        }
        1 -> {
          label = stringAdapter.fromJson(reader)
          if (label == null) {
            throw Util.unexpectedNull("label", "label", reader)
          }
        }
        2 -> {
          // maxLen is stored as Int? only so that "not yet seen" can be told apart from a value
          // that was read. A present JSON null for maxLen is rejected in this branch.
          maxLen = intAdapter.fromJson(reader)
          if (maxLen == null) {
            throw Util.unexpectedNull("maxLen", "maxLen", reader)
          }
        }
        3 -> {
          regex = stringAdapter.fromJson(reader)
          if (regex == null) {
            throw Util.unexpectedNull("regex", "regex", reader)
          }
        }
        4 -> {
          validate = booleanAdapter.fromJson(reader)
          if (validate == null) {
            throw Util.unexpectedNull("validate", "validate", reader)
          }
        }
        5 -> {
          showSample = booleanAdapter.fromJson(reader)
          if (showSample == null) {
            throw Util.unexpectedNull("showSample", "showSample", reader)
          }
        }
        6 -> {
          sample = sampleAdapter.fromJson(reader)
          if (sample == null) {
            throw Util.unexpectedNull("sample", "sample", reader)
          }
        }
        7 -> {
          isPastable = booleanAdapter.fromJson(reader)
          if (isPastable == null) {
            throw Util.unexpectedNull("isPastable", "isPastable", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Without skipValue, the value of the unknown key would stay in the reader, and the next
          // selectName would find a value where a name is expected.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each elvis throws missingProperty for the first absent key in this argument order. An object
    // missing only isPastable is fully read before it fails here.
    return PageSettingsResponse.SrnInputScreen.Srn(
      keyboardType = keyboardType ?: throw Util.missingProperty("keyboardType", "keyboardType",
          reader),
      label = label ?: throw Util.missingProperty("label", "label", reader),
      maxLen = maxLen ?: throw Util.missingProperty("maxLen", "maxLen", reader),
      regex = regex ?: throw Util.missingProperty("regex", "regex", reader),
      validate = validate ?: throw Util.missingProperty("validate", "validate", reader),
      showSample = showSample ?: throw Util.missingProperty("showSample", "showSample", reader),
      sample = sample ?: throw Util.missingProperty("sample", "sample", reader),
      isPastable = isPastable ?: throw Util.missingProperty("isPastable", "isPastable", reader)
    )
  }

  /**
   * Null values are refused. The three Booleans and maxLen are always written, because the model
   * holds non-null values for them.
   */
  public override fun toJson(writer: JsonWriter, value_: PageSettingsResponse.SrnInputScreen.Srn?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("keyboardType")
    stringAdapter.toJson(writer, value_.keyboardType)
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("maxLen")
    intAdapter.toJson(writer, value_.maxLen)
    writer.name("regex")
    stringAdapter.toJson(writer, value_.regex)
    writer.name("validate")
    booleanAdapter.toJson(writer, value_.validate)
    writer.name("showSample")
    booleanAdapter.toJson(writer, value_.showSample)
    writer.name("sample")
    sampleAdapter.toJson(writer, value_.sample)
    writer.name("isPastable")
    booleanAdapter.toJson(writer, value_.isPastable)
    writer.endObject()
  }

  /**
   * 61 is 21 prefix characters plus the 39-character type name plus the closing parenthesis.
   */
  public override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("PageSettingsResponse.SrnInputScreen.Srn")
      append(')')
    }
}
