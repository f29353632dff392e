/*
 * Converts a ProductDetails object to and from a JSON object with three required keys,
 * "information", "interestRateLabel" and "productTypeLabel". Each key's value is handed to a child
 * adapter obtained from Moshi at construction, so the list elements and the two label objects are
 * parsed and written by those adapters. fromJson fills three nullable locals while walking the
 * keys, then checks and builds the result after endObject. toJson writes the same three keys in a
 * fixed order.
 */
package com.prinonia.businessapp.savings.data.remote.pagesettings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SavingsPageSettingsResponse_SavingsSummaryScreen_ProductDetailsJsonAdapter(moshi: Moshi) :
    JsonAdapter<SavingsPageSettingsResponse.SavingsSummaryScreen.ProductDetails>() {
  /**
   * The option order fixes the indexes selectName returns: 0 is "information", 1 is
   * "interestRateLabel" and 2 is "productTypeLabel". Reordering these strings means renumbering
   * the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("information", "interestRateLabel", "productTypeLabel")

  /**
   * Types.newParameterizedType makes Moshi resolve an adapter for a List of Information rather
   * than a raw List. The last argument only names the property in error messages.
   */
  private val informationAdapter: JsonAdapter<List<SavingsPageSettingsResponse.SavingsSummaryScreen.ProductDetails.Information>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      SavingsPageSettingsResponse.SavingsSummaryScreen.ProductDetails.Information::class.java), emptySet(), "information")

  private val interestRateLabelAdapter: JsonAdapter<SavingsPageSettingsResponse.SavingsSummaryScreen.ProductDetails.InterestRateLabel> = moshi.adapter(SavingsPageSettingsResponse.SavingsSummaryScreen.ProductDetails.InterestRateLabel::class.java, emptySet(), "interestRateLabel")

  private val productTypeLabelAdapter: JsonAdapter<SavingsPageSettingsResponse.SavingsSummaryScreen.ProductDetails.ProductTypeLabel> = moshi.adapter(SavingsPageSettingsResponse.SavingsSummaryScreen.ProductDetails.ProductTypeLabel::class.java, emptySet(), "productTypeLabel")

  override fun fromJson(reader: JsonReader): SavingsPageSettingsResponse.SavingsSummaryScreen.ProductDetails {
    var information: List<SavingsPageSettingsResponse.SavingsSummaryScreen.ProductDetails.Information>? = null
    var interestRateLabel: SavingsPageSettingsResponse.SavingsSummaryScreen.ProductDetails.InterestRateLabel? = null
    var productTypeLabel: SavingsPageSettingsResponse.SavingsSummaryScreen.ProductDetails.ProductTypeLabel? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for any of the three keys throws at once rather than leaving the local null,
        // so a null value and a missing key give different errors. If a key repeats, the last
        // value read wins.
        0 -> information = informationAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("information", "information", reader)
        1 -> interestRateLabel = interestRateLabelAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("interestRateLabel", "interestRateLabel", reader)
        2 -> productTypeLabel = productTypeLabelAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("productTypeLabel", "productTypeLabel", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be consumed to keep the reader on the next key;
          // skipValue drops a nested object or array whole.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in argument order, so if both labels are missing the error names
    // interestRateLabel.
    return SavingsPageSettingsResponse.SavingsSummaryScreen.ProductDetails(
        information = information ?: throw Util.missingProperty("information", "information", reader),
        interestRateLabel = interestRateLabel ?: throw Util.missingProperty("interestRateLabel", "interestRateLabel", reader),
        productTypeLabel = productTypeLabel ?: throw Util.missingProperty("productTypeLabel", "productTypeLabel", reader)
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: SavingsPageSettingsResponse.SavingsSummaryScreen.ProductDetails?) {
    // A null object is rejected here; callers that need nulls wrap the adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("information")
    informationAdapter.toJson(writer, value_.information)
    writer.name("interestRateLabel")
    interestRateLabelAdapter.toJson(writer, value_.interestRateLabel)
    writer.name("productTypeLabel")
    productTypeLabelAdapter.toJson(writer, value_.productTypeLabel)
    writer.endObject()
  }

  /**
   * The 85 only presizes the builder and does not limit the length of the returned text.
   */
  override fun toString(): String = buildString(85) {
      append("GeneratedJsonAdapter(").append("SavingsPageSettingsResponse.SavingsSummaryScreen.ProductDetails").append(')') }
}
