/*
 * Converts GenericPageSettings to and from a JSON object with three required child objects:
 * dashboardScreen, homeScreen and registrationTypeScreen. Each child is decoded and encoded by its
 * own adapter, fetched from Moshi once at construction and reused on every call. fromJson fills
 * one nullable local per key as keys arrive. It constructs the settings only when all three keys
 * were present with non-null values, and otherwise throws.
 */
package com.prinonia.businessapp.accountregistration.data.remote.metadata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```
 * @formatter:off
 * ```
 */
class MetadataResponse_GenericPageSettingsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MetadataResponse.GenericPageSettings>() {
  /**
   * Index order here must match the when branches: 0 is dashboardScreen, 1 is homeScreen and 2 is
   * registrationTypeScreen; any other key gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("dashboardScreen",
      "homeScreen", "registrationTypeScreen")

  private val dashboardScreenAdapter: JsonAdapter<MetadataResponse.GenericPageSettings.DashboardScreen>
      = moshi.adapter(MetadataResponse.GenericPageSettings.DashboardScreen::class.java, emptySet(),
      "dashboardScreen")

  private val homeScreenAdapter: JsonAdapter<MetadataResponse.GenericPageSettings.HomeScreen> =
      moshi.adapter(MetadataResponse.GenericPageSettings.HomeScreen::class.java, emptySet(),
      "homeScreen")

  private val registrationTypeScreenAdapter:
      JsonAdapter<MetadataResponse.GenericPageSettings.RegistrationTypeScreen> =
      moshi.adapter(MetadataResponse.GenericPageSettings.RegistrationTypeScreen::class.java,
      emptySet(), "registrationTypeScreen")

  override fun fromJson(reader: JsonReader): MetadataResponse.GenericPageSettings {
    // Each local stays null until its key appears; keys may arrive in any order, and a duplicate
    // key keeps the last value.
    var dashboardScreen: MetadataResponse.GenericPageSettings.DashboardScreen? = null
    var homeScreen: MetadataResponse.GenericPageSettings.HomeScreen? = null
    var registrationTypeScreen: MetadataResponse.GenericPageSettings.RegistrationTypeScreen? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key present with a JSON null fails here with unexpectedNull, naming both the Kotlin
        // property and the JSON key, before the missing-key check below is reached.
        0 -> dashboardScreen = dashboardScreenAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("dashboardScreen", "dashboardScreen", reader)
        1 -> homeScreen = homeScreenAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("homeScreen", "homeScreen", reader)
        2 -> registrationTypeScreen = registrationTypeScreenAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("registrationTypeScreen", "registrationTypeScreen", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MetadataResponse.GenericPageSettings(
        dashboardScreen = dashboardScreen ?: throw Util.missingProperty("dashboardScreen",
            "dashboardScreen", reader),
        homeScreen = homeScreen ?: throw Util.missingProperty("homeScreen", "homeScreen", reader),
        registrationTypeScreen = registrationTypeScreen ?:
            throw Util.missingProperty("registrationTypeScreen", "registrationTypeScreen", reader)
    )
  }

  /**
   * A null value throws instead of writing a JSON null; a caller that needs null output wraps this
   * adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: MetadataResponse.GenericPageSettings?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dashboardScreen")
    dashboardScreenAdapter.toJson(writer, value.dashboardScreen)
    writer.name("homeScreen")
    homeScreenAdapter.toJson(writer, value.homeScreen)
    writer.name("registrationTypeScreen")
    registrationTypeScreenAdapter.toJson(writer, value.registrationTypeScreen)
    writer.endObject()
  }

  /**
   * Capacity 58 matches the output length: 21 for the prefix, 36 for the type name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("MetadataResponse.GenericPageSettings")
      append(')') }
}
