/*
 * Reads and writes PromotionalNotificationResponse as a JSON object with one key,
 * notificationList. The list and its elements go through the adapter that the Moshi instance
 * supplies for List<Promotion>, so element parsing is delegated there. Unknown keys are skipped
 * when reading.
 */
package com.prinonia.businessapp.inbox.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PromotionalNotificationResponseJsonAdapter(moshi: Moshi) :
  JsonAdapter<PromotionalNotificationResponse>() {
  private val options: JsonReader.Options =
    JsonReader.Options.of("notificationList")

  /**
   * newParameterizedType builds the full List<Promotion> type, so Moshi resolves an adapter that
   * knows the element class instead of a raw List.
   */
  private val promotionsAdapter: JsonAdapter<List<PromotionalNotificationResponse.Promotion>> =
    moshi.adapter(
      Types.newParameterizedType(
        List::class.java,
        PromotionalNotificationResponse.Promotion::class.java,
      ),
      emptySet(),
      "promotions",
    )

  override fun fromJson(reader: JsonReader): PromotionalNotificationResponse {
    var promotions: List<PromotionalNotificationResponse.Promotion>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null list fails here, while an empty array [] is accepted and yields an
        // empty list.
        0 -> promotions =
          promotionsAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull(
              "promotions",
              "notificationList",
              reader,
            )
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()
    // If notificationList never appeared, missingProperty is thrown rather than an empty list
    // being returned.
    return PromotionalNotificationResponse(
      promotions
        ?: throw Util.missingProperty("promotions", "notificationList", reader),
    )
  }

  /**
   * A null response is refused; the list is written through the same adapter used for reading.
   */
  override fun toJson(writer: JsonWriter, response: PromotionalNotificationResponse?) {
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("notificationList")
    promotionsAdapter.toJson(writer, response.promotions)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(PromotionalNotificationResponse)"
  }
}
