/*
 * Converts one promotion JSON object to and from PromotionalNotificationResponse.Promotion.
 * fromJson reads keys in any order into local holders, matching each by its position in the
 * options list, and then builds the object. The order of the options list and the branches of the
 * when must therefore stay aligned. Several JSON keys differ from property names: msisdn maps to
 * wallet, image to imageUrl and seen to seenStatus. toJson writes all ten keys back in a fixed
 * order with the same field adapters.
 */
package com.prinonia.businessapp.inbox.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PromotionalNotificationResponse_PromotionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PromotionalNotificationResponse.Promotion>() {
  /**
   * selectName returns the index of a key in this list, so reordering the list means renumbering
   * the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("notificationId", "msisdn", "title", "body", "image",
      "effectiveDate", "expiryDate", "seen", "actionType", "actionLink")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "notificationId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "imageUrl")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "effectiveDate")

  /**
   * The boxed Boolean type lets an explicit null for seen be accepted and kept as null instead of
   * rejected.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "seenStatus")

  override fun fromJson(reader: JsonReader): PromotionalNotificationResponse.Promotion {
    // Each holder stays null until its key is read, so a required holder that is still null after
    // the loop means the key was absent.
    var notificationId: String? = null
    var wallet: String? = null
    var title: String? = null
    var body: String? = null
    var imageUrl: String? = null
    var effectiveDate: Long? = null
    var expiryDate: Long? = null
    var seenStatus: Boolean? = null
    var actionType: String? = null
    var actionLink: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // An unknown key, such as an extra field the server adds, is skipped together with its
          // whole value so parsing can continue.
          reader.skipName()
          reader.skipValue()
        }
        // A required key that is present but null fails here at once, and if a key repeats, the
        // last value wins.
        0 -> notificationId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("notificationId", "notificationId", reader)
        1 -> wallet = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("wallet", "msisdn", reader)
        2 -> title = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("title", "title", reader)
        3 -> body = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("body", "body", reader)
        4 -> imageUrl = nullableStringAdapter.fromJson(reader)
        5 -> effectiveDate = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("effectiveDate", "effectiveDate", reader)
        6 -> expiryDate = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("expiryDate", "expiryDate", reader)
        7 -> seenStatus = booleanAdapter.fromJson(reader)
        8 -> actionType = nullableStringAdapter.fromJson(reader)
        9 -> actionLink = nullableStringAdapter.fromJson(reader)
        else -> {}
      }
    }
    reader.endObject()
    // A missing required key throws a JsonDataException that names both the property and the JSON
    // key, for example wallet and msisdn, while imageUrl, seenStatus, actionType and actionLink
    // default to null.
    return PromotionalNotificationResponse.Promotion(
        notificationId = notificationId ?: throw Util.missingProperty("notificationId", "notificationId",
            reader),
        wallet = wallet ?: throw Util.missingProperty("wallet", "msisdn", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        body = body ?: throw Util.missingProperty("body", "body", reader),
        imageUrl = imageUrl,
        effectiveDate = effectiveDate ?: throw Util.missingProperty("effectiveDate", "effectiveDate", reader),
        expiryDate = expiryDate ?: throw Util.missingProperty("expiryDate", "expiryDate", reader),
        seenStatus = seenStatus,
        actionType = actionType,
        actionLink = actionLink
    )
  }

  override fun toJson(writer: JsonWriter, value_: PromotionalNotificationResponse.Promotion?) {
    // Null input is refused rather than written, so callers that need nulls must wrap this adapter
    // with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("notificationId")
    stringAdapter.toJson(writer, value_.notificationId)
    writer.name("msisdn")
    stringAdapter.toJson(writer, value_.wallet)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("body")
    stringAdapter.toJson(writer, value_.body)
    writer.name("image")
    // Whether a null value is written as null or its name is dropped depends on the writer's
    // serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.name("effectiveDate")
    longAdapter.toJson(writer, value_.effectiveDate)
    writer.name("expiryDate")
    longAdapter.toJson(writer, value_.expiryDate)
    writer.name("seen")
    booleanAdapter.toJson(writer, value_.seenStatus)
    writer.name("actionType")
    nullableStringAdapter.toJson(writer, value_.actionType)
    writer.name("actionLink")
    nullableStringAdapter.toJson(writer, value_.actionLink)
    writer.endObject()
  }

  /**
   * The capacity of 63 equals the length of the built text: 21 characters for the prefix, 41 for
   * the type name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(").append("PromotionalNotificationResponse.Promotion")
      append(')') }
}
