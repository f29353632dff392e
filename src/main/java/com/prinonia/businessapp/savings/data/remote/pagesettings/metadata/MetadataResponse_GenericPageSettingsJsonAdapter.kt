/*
 * Converts the page-settings JSON object to and from MetadataResponse.GenericPageSettings, which
 * holds five required screen sections. Each section's value is handed to its own nested adapter,
 * which Moshi supplies at construction; this class only routes values to those adapters by key.
 * Reading collects each section into a nullable local, skips unknown keys, and checks for missing
 * sections only once the whole object has been read. Writing always emits all five sections in one
 * fixed order, whatever order the input used.
 */
package com.prinonia.businessapp.savings.data.remote.pagesettings.metadata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MetadataResponse_GenericPageSettingsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MetadataResponse.GenericPageSettings>() {
  /**
   * The position of each name here is the index that selectName returns and that the when branches
   * in fromJson match on, so "customerInputScreen" is 0 and "dashboardScreen" is 4; reordering
   * this list without renumbering the branches would send values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("customerInputScreen", "homeScreen",
      "instructionsScreen", "savingsTypeScreen", "dashboardScreen")

  /**
   * Each section adapter is looked up from moshi once, when this adapter is built, and then reused
   * for every read and write.
   */
  private val customerInputScreenAdapter: JsonAdapter<MetadataResponse.GenericPageSettings.CustomerInputScreen> =
      moshi.adapter(MetadataResponse.GenericPageSettings.CustomerInputScreen::class.java, setOf(),
      "customerInputScreen")

  private val homeScreenAdapter: JsonAdapter<MetadataResponse.GenericPageSettings.HomeScreen> =
      moshi.adapter(MetadataResponse.GenericPageSettings.HomeScreen::class.java, setOf(), "homeScreen")

  private val instructionsScreenAdapter: JsonAdapter<MetadataResponse.GenericPageSettings.InstructionsScreen>
      = moshi.adapter(MetadataResponse.GenericPageSettings.InstructionsScreen::class.java, setOf(),
      "instructionsScreen")

  private val savingsTypeScreenAdapter: JsonAdapter<MetadataResponse.GenericPageSettings.SavingsTypeScreen>
      = moshi.adapter(MetadataResponse.GenericPageSettings.SavingsTypeScreen::class.java, setOf(),
      "savingsTypeScreen")

  private val dashboardScreenAdapter: JsonAdapter<MetadataResponse.GenericPageSettings.DashboardScreen>
      = moshi.adapter(MetadataResponse.GenericPageSettings.DashboardScreen::class.java, setOf(),
      "dashboardScreen")

  override fun fromJson(reader: JsonReader): MetadataResponse.GenericPageSettings {
    // A null local means that key has not been seen yet; the constructor call at the end turns any
    // that stay null into a missing-property error.
    var customerInputScreen: MetadataResponse.GenericPageSettings.CustomerInputScreen? =
        null
    var homeScreen: MetadataResponse.GenericPageSettings.HomeScreen? = null
    var instructionsScreen: MetadataResponse.GenericPageSettings.InstructionsScreen? = null
    var savingsTypeScreen: MetadataResponse.GenericPageSettings.SavingsTypeScreen? = null
    var dashboardScreen: MetadataResponse.GenericPageSettings.DashboardScreen? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName matches the next key against options and consumes it when it matches; a
      // duplicate key simply overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for a section is rejected right away with unexpectedNull instead
          // of being left as "not seen".
          customerInputScreen =
              customerInputScreenAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("customerInputScreen", "customerInputScreen", reader)
        }
        1 -> {
          homeScreen = homeScreenAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("homeScreen", "homeScreen", reader)
        }
        2 -> {
          instructionsScreen = instructionsScreenAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("instructionsScreen", "instructionsScreen",
              reader)
        }
        3 -> {
          savingsTypeScreen = savingsTypeScreenAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("savingsTypeScreen", "savingsTypeScreen", reader)
        }
        4 -> {
          dashboardScreen = dashboardScreenAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("dashboardScreen", "dashboardScreen", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value of an unknown key has to be consumed as well; without skipValue the next
          // hasNext and selectName would land on that value instead of the next key.
          reader.skipValue()
        }
      }
    }
    // Missing sections are checked only after endObject, so keys may arrive in any order.
    reader.endObject()
    // Sections are checked in argument order, so the first one absent is the one reported; for
    // example, input holding only homeScreen fails with missingProperty for customerInputScreen.
    return MetadataResponse.GenericPageSettings(
        customerInputScreen ?:
            throw Util.missingProperty("customerInputScreen", "customerInputScreen",
            reader),
        homeScreen ?: throw Util.missingProperty("homeScreen", "homeScreen", reader),
        instructionsScreen ?: throw Util.missingProperty("instructionsScreen",
            "instructionsScreen", reader),
        savingsTypeScreen ?: throw Util.missingProperty("savingsTypeScreen",
            "savingsTypeScreen", reader),
        dashboardScreen ?: throw Util.missingProperty("dashboardScreen", "dashboardScreen", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value_: MetadataResponse.GenericPageSettings?):
      Unit {
    // A null top-level value is refused here, so callers that may pass null must wrap this adapter
    // with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The output order is fixed by these calls and does not depend on the order in which the keys
    // were read.
    writer.beginObject()
    writer.name("customerInputScreen")
    customerInputScreenAdapter.toJson(writer, value_.customerInputScreen)
    writer.name("homeScreen")
    homeScreenAdapter.toJson(writer, value_.homeScreen)
    writer.name("instructionsScreen")
    instructionsScreenAdapter.toJson(writer, value_.instructionsScreen)
    writer.name("savingsTypeScreen")
    savingsTypeScreenAdapter.toJson(writer, value_.savingsTypeScreen)
    writer.name("dashboardScreen")
    dashboardScreenAdapter.toJson(writer, value_.dashboardScreen)
    writer.endObject()
  }

  /**
   * The capacity 58 is the exact label length: 21 characters for "GeneratedJsonAdapter(", 36 for
   * the type name and 1 for ')'.
   */
  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("MetadataResponse.GenericPageSettings").append(')') }
}
