/*
 * Converts a JSON object to and from a UiText value made of twenty-eight required string fields.
 * The options table turns each key into an index, and fromJson uses that index to store the value
 * into a matching local variable, accepting keys in any order. The UiText object is built only
 * after the whole JSON object has been consumed, and the call throws if any key was absent or
 * explicitly null. toJson writes every field back in one fixed order through the same shared
 * string adapter. Both fields are read-only after construction, so one adapter instance serves
 * every read and write.
 */
package com.prinonia.businessapp.customerservice.data.remote.settings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
internal class PageSettingsResponse_LivelinessCheckPage_UiTextJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PageSettingsResponse.LivelinessCheckPage.UiText>() {
  /**
   * A name's position in this list is the index that selectName returns and that the when branches
   * in fromJson match on, so inserting or reordering a name here shifts every later branch; for
   * example, "defaultError" is fourth and so maps to branch 3. Matching is exact and
   * case-sensitive.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("automaticNormalFaceInstruction",
      "cameraErrorReason", "defaultBackgroundColor", "defaultError", "defaultErrorReason",
      "defaultInstruction", "defaultProgressBackgroundColor", "defaultProgressBarColor",
      "defaultShimmerBaseColor", "defaultShimmerHighlightColor", "faceOutsideReason",
      "farDistanceReason", "formatErrorReason", "gestureEmptyReason", "learnInstruction",
      "multipleFaceErrorReason", "nearDistanceReason", "noFaceReason", "orientationErrorReason",
      "percentCompleteText", "permissionAllowText", "permissionCancelDescription",
      "permissionDescription", "permissionHeader", "permissionReason", "permissionCancelText",
      "submitImage", "timerTemplate")

  /**
   * One String adapter serves all twenty-eight fields, and the name passed is only the first
   * field's; a JSON null read through it comes back as null, which the ?: throw branches below
   * turn into an error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "automaticNormalFaceInstruction")

  /**
   * The capacity is the exact output length: 21 characters for "GeneratedJsonAdapter(", plus 47
   * for the type name, plus 1 for ')', gives 69.
   */
  override fun toString(): String = buildString(69) {
      append("GeneratedJsonAdapter(").append("PageSettingsResponse.LivelinessCheckPage.UiText").append(')') }

  /**
   * Each local starts as null, so a null after the loop means the key never appeared. A repeated
   * key simply overwrites the earlier value, so the last one wins. An explicit JSON null fails at
   * once with unexpectedNull, while an absent key fails only after the object closes, with
   * missingProperty.
   */
  override fun fromJson(reader: JsonReader): PageSettingsResponse.LivelinessCheckPage.UiText {
    var automaticNormalFaceInstruction: String? = null
    var cameraErrorReason: String? = null
    var defaultBackgroundColor: String? = null
    var defaultError: String? = null
    var defaultErrorReason: String? = null
    var defaultInstruction: String? = null
    var defaultProgressBackgroundColor: String? = null
    var defaultProgressBarColor: String? = null
    var defaultShimmerBaseColor: String? = null
    var defaultShimmerHighlightColor: String? = null
    var faceOutsideReason: String? = null
    var farDistanceReason: String? = null
    var formatErrorReason: String? = null
    var gestureEmptyReason: String? = null
    var learnInstruction: String? = null
    var multipleFaceErrorReason: String? = null
    var nearDistanceReason: String? = null
    var noFaceReason: String? = null
    var orientationErrorReason: String? = null
    var percentCompleteText: String? = null
    var permissionAllowText: String? = null
    var permissionCancelDescription: String? = null
    var permissionDescription: String? = null
    var permissionHeader: String? = null
    var permissionReason: String? = null
    var permissionCancelText: String? = null
    var submitImage: String? = null
    var timerTemplate: String? = null
    // beginObject requires the next token to open an object, so a top-level array or string fails
    // here before any field is read.
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName consumes the name only when it matches an entry in options; on no match it
      // returns -1 and leaves the name in place, which is why the -1 branch must call skipName
      // itself.
      when (reader.selectName(options)) {
        // For example, {"automaticNormalFaceInstruction": null} selects index 0, the string
        // adapter returns null, and unexpectedNull throws with the property name and the reader's
        // current path.
        0 -> automaticNormalFaceInstruction = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("automaticNormalFaceInstruction", "automaticNormalFaceInstruction", reader)
        1 -> cameraErrorReason = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cameraErrorReason", "cameraErrorReason", reader)
        2 -> defaultBackgroundColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("defaultBackgroundColor", "defaultBackgroundColor", reader)
        3 -> defaultError = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("defaultError", "defaultError", reader)
        4 -> defaultErrorReason = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("defaultErrorReason", "defaultErrorReason", reader)
        5 -> defaultInstruction = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("defaultInstruction", "defaultInstruction", reader)
        6 -> defaultProgressBackgroundColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("defaultProgressBackgroundColor", "defaultProgressBackgroundColor", reader)
        7 -> defaultProgressBarColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("defaultProgressBarColor", "defaultProgressBarColor", reader)
        8 -> defaultShimmerBaseColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("defaultShimmerBaseColor", "defaultShimmerBaseColor", reader)
        9 -> defaultShimmerHighlightColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("defaultShimmerHighlightColor", "defaultShimmerHighlightColor", reader)
        10 -> faceOutsideReason = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("faceOutsideReason", "faceOutsideReason", reader)
        11 -> farDistanceReason = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("farDistanceReason", "farDistanceReason", reader)
        12 -> formatErrorReason = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("formatErrorReason", "formatErrorReason", reader)
        13 -> gestureEmptyReason = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gestureEmptyReason", "gestureEmptyReason", reader)
        14 -> learnInstruction = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("learnInstruction", "learnInstruction", reader)
        15 -> multipleFaceErrorReason = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("multipleFaceErrorReason", "multipleFaceErrorReason", reader)
        16 -> nearDistanceReason = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nearDistanceReason", "nearDistanceReason", reader)
        17 -> noFaceReason = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("noFaceReason", "noFaceReason", reader)
        18 -> orientationErrorReason = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orientationErrorReason", "orientationErrorReason", reader)
        19 -> percentCompleteText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("percentCompleteText", "percentCompleteText", reader)
        20 -> permissionAllowText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("permissionAllowText", "permissionAllowText", reader)
        21 -> permissionCancelDescription = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("permissionCancelDescription", "permissionCancelDescription", reader)
        22 -> permissionDescription = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("permissionDescription", "permissionDescription", reader)
        23 -> permissionHeader = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("permissionHeader", "permissionHeader", reader)
        24 -> permissionReason = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("permissionReason", "permissionReason", reader)
        25 -> permissionCancelText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("permissionCancelText", "permissionCancelText", reader)
        26 -> submitImage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("submitImage", "submitImage", reader)
        27 -> timerTemplate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timerTemplate", "timerTemplate", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the unknown key's value whatever its shape, including a nested
          // object or array, so extra keys do not stop parsing; if the reader was set to fail on
          // unknown names, skipping throws instead.
          reader.skipValue()
        }
      }
    }
    // The object has to be closed before the result is built, so that the reader sits after this
    // object and any missingProperty error reports the path of the object itself.
    reader.endObject()
    // Named arguments are evaluated in source order, so the first absent field in this list is the
    // one reported; if both submitImage and timerTemplate are missing, the error names
    // submitImage.
    return PageSettingsResponse.LivelinessCheckPage.UiText(
        automaticNormalFaceInstruction = automaticNormalFaceInstruction ?: throw Util.missingProperty("automaticNormalFaceInstruction", "automaticNormalFaceInstruction", reader),
        cameraErrorReason = cameraErrorReason ?: throw Util.missingProperty("cameraErrorReason", "cameraErrorReason", reader),
        defaultBackgroundColor = defaultBackgroundColor ?: throw Util.missingProperty("defaultBackgroundColor", "defaultBackgroundColor", reader),
        defaultError = defaultError ?: throw Util.missingProperty("defaultError", "defaultError", reader),
        defaultErrorReason = defaultErrorReason ?: throw Util.missingProperty("defaultErrorReason", "defaultErrorReason", reader),
        defaultInstruction = defaultInstruction ?: throw Util.missingProperty("defaultInstruction", "defaultInstruction", reader),
        defaultProgressBackgroundColor = defaultProgressBackgroundColor ?: throw Util.missingProperty("defaultProgressBackgroundColor", "defaultProgressBackgroundColor", reader),
        defaultProgressBarColor = defaultProgressBarColor ?: throw Util.missingProperty("defaultProgressBarColor", "defaultProgressBarColor", reader),
        defaultShimmerBaseColor = defaultShimmerBaseColor ?: throw Util.missingProperty("defaultShimmerBaseColor", "defaultShimmerBaseColor", reader),
        defaultShimmerHighlightColor = defaultShimmerHighlightColor ?: throw Util.missingProperty("defaultShimmerHighlightColor", "defaultShimmerHighlightColor", reader),
        faceOutsideReason = faceOutsideReason ?: throw Util.missingProperty("faceOutsideReason", "faceOutsideReason", reader),
        farDistanceReason = farDistanceReason ?: throw Util.missingProperty("farDistanceReason", "farDistanceReason", reader),
        formatErrorReason = formatErrorReason ?: throw Util.missingProperty("formatErrorReason", "formatErrorReason", reader),
        gestureEmptyReason = gestureEmptyReason ?: throw Util.missingProperty("gestureEmptyReason", "gestureEmptyReason", reader),
        learnInstruction = learnInstruction ?: throw Util.missingProperty("learnInstruction", "learnInstruction", reader),
        multipleFaceErrorReason = multipleFaceErrorReason ?: throw Util.missingProperty("multipleFaceErrorReason", "multipleFaceErrorReason", reader),
        nearDistanceReason = nearDistanceReason ?: throw Util.missingProperty("nearDistanceReason", "nearDistanceReason", reader),
        noFaceReason = noFaceReason ?: throw Util.missingProperty("noFaceReason", "noFaceReason", reader),
        orientationErrorReason = orientationErrorReason ?: throw Util.missingProperty("orientationErrorReason", "orientationErrorReason", reader),
        percentCompleteText = percentCompleteText ?: throw Util.missingProperty("percentCompleteText", "percentCompleteText", reader),
        permissionAllowText = permissionAllowText ?: throw Util.missingProperty("permissionAllowText", "permissionAllowText", reader),
        permissionCancelDescription = permissionCancelDescription ?: throw Util.missingProperty("permissionCancelDescription", "permissionCancelDescription", reader),
        permissionDescription = permissionDescription ?: throw Util.missingProperty("permissionDescription", "permissionDescription", reader),
        permissionHeader = permissionHeader ?: throw Util.missingProperty("permissionHeader", "permissionHeader", reader),
        permissionReason = permissionReason ?: throw Util.missingProperty("permissionReason", "permissionReason", reader),
        permissionCancelText = permissionCancelText ?: throw Util.missingProperty("permissionCancelText", "permissionCancelText", reader),
        submitImage = submitImage ?: throw Util.missingProperty("submitImage", "submitImage", reader),
        timerTemplate = timerTemplate ?: throw Util.missingProperty("timerTemplate", "timerTemplate", reader)
    )
  }

  /**
   * Every field is written in the order below regardless of the order the keys were read in, and
   * keys skipped during fromJson are not written back, so a round trip can change key order and
   * drop extra keys.
   */
  override fun toJson(writer: JsonWriter, value_: PageSettingsResponse.LivelinessCheckPage.UiText?) {
    // A null value is rejected rather than written as a JSON null; callers that need nulls must
    // use the nullSafe() wrapper named in the message.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Each name must be followed by exactly one value before the next name, because JsonWriter
    // rejects two names in a row, so a new field needs both its name call and its toJson call
    // added together.
    writer.name("automaticNormalFaceInstruction")
    stringAdapter.toJson(writer, value_.automaticNormalFaceInstruction)
    writer.name("cameraErrorReason")
    stringAdapter.toJson(writer, value_.cameraErrorReason)
    writer.name("defaultBackgroundColor")
    stringAdapter.toJson(writer, value_.defaultBackgroundColor)
    writer.name("defaultError")
    stringAdapter.toJson(writer, value_.defaultError)
    writer.name("defaultErrorReason")
    stringAdapter.toJson(writer, value_.defaultErrorReason)
    writer.name("defaultInstruction")
    stringAdapter.toJson(writer, value_.defaultInstruction)
    writer.name("defaultProgressBackgroundColor")
    stringAdapter.toJson(writer, value_.defaultProgressBackgroundColor)
    writer.name("defaultProgressBarColor")
    stringAdapter.toJson(writer, value_.defaultProgressBarColor)
    writer.name("defaultShimmerBaseColor")
    stringAdapter.toJson(writer, value_.defaultShimmerBaseColor)
    writer.name("defaultShimmerHighlightColor")
    stringAdapter.toJson(writer, value_.defaultShimmerHighlightColor)
    writer.name("faceOutsideReason")
    stringAdapter.toJson(writer, value_.faceOutsideReason)
    writer.name("farDistanceReason")
    stringAdapter.toJson(writer, value_.farDistanceReason)
    writer.name("formatErrorReason")
    stringAdapter.toJson(writer, value_.formatErrorReason)
    writer.name("gestureEmptyReason")
    stringAdapter.toJson(writer, value_.gestureEmptyReason)
    writer.name("learnInstruction")
    stringAdapter.toJson(writer, value_.learnInstruction)
    writer.name("multipleFaceErrorReason")
    stringAdapter.toJson(writer, value_.multipleFaceErrorReason)
    writer.name("nearDistanceReason")
    stringAdapter.toJson(writer, value_.nearDistanceReason)
    writer.name("noFaceReason")
    stringAdapter.toJson(writer, value_.noFaceReason)
    writer.name("orientationErrorReason")
    stringAdapter.toJson(writer, value_.orientationErrorReason)
    writer.name("percentCompleteText")
    stringAdapter.toJson(writer, value_.percentCompleteText)
    writer.name("permissionAllowText")
    stringAdapter.toJson(writer, value_.permissionAllowText)
    writer.name("permissionCancelDescription")
    stringAdapter.toJson(writer, value_.permissionCancelDescription)
    writer.name("permissionDescription")
    stringAdapter.toJson(writer, value_.permissionDescription)
    writer.name("permissionHeader")
    stringAdapter.toJson(writer, value_.permissionHeader)
    writer.name("permissionReason")
    stringAdapter.toJson(writer, value_.permissionReason)
    writer.name("permissionCancelText")
    stringAdapter.toJson(writer, value_.permissionCancelText)
    writer.name("submitImage")
    stringAdapter.toJson(writer, value_.submitImage)
    writer.name("timerTemplate")
    stringAdapter.toJson(writer, value_.timerTemplate)
    // endObject must pair with beginObject above, and it fails if a name was written without a
    // following value.
    writer.endObject()
  }
}
