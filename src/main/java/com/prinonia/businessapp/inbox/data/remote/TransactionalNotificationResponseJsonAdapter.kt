/*
 * Converts TransactionalNotificationResponse, a page of notifications plus a token, to and from
 * JSON. The array under notificationList is handed to a list adapter obtained from Moshi, so each
 * element is parsed by whatever adapter is registered for Notification. The list is required,
 * while pageToken may be absent or null.
 */
package com.prinonia.businessapp.inbox.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class TransactionalNotificationResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TransactionalNotificationResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("notificationList", "pageToken")

  /**
   * The adapter is built from a parameterized List type so that Moshi resolves the element adapter
   * for Notification.
   */
  private val notificationListAdapter: JsonAdapter<List<TransactionalNotificationResponse.Notification>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      TransactionalNotificationResponse.Notification::class.java), emptySet(), "notifications")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "pageToken")

  override fun fromJson(reader: JsonReader): TransactionalNotificationResponse {
    var notifications: List<TransactionalNotificationResponse.Notification>? = null
    var pageToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> { 
          reader.skipName()
          reader.skipValue()
        }
        // An empty array is accepted and gives an empty list; only a null value or a missing key
        // fails.
        0 -> notifications = notificationListAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("notifications", "notificationList", reader)
        // A null or absent pageToken leaves this holder null, and the response then carries a null
        // token.
        1 -> pageToken = nullableStringAdapter.fromJson(reader)
        else -> { 
        }
      }
    }
    reader.endObject()
    return TransactionalNotificationResponse(
        notifications = notifications ?: throw Util.missingProperty("notifications", "notificationList",
            reader),
        pageToken = pageToken
    )
  }

  override fun toJson(writer: JsonWriter, response: TransactionalNotificationResponse?) {
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("notificationList")
    notificationListAdapter.toJson(writer, response.notifications)
    writer.name("pageToken")
    nullableStringAdapter.toJson(writer, response.pageToken)
    writer.endObject()
  }

  /**
   * The capacity of 55 fits the 21-character prefix, the 33-character name and the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("TransactionalNotificationResponse")
      append(')') }
}
