/*
 * Converts CampaignResponse to and from JSON with Moshi's streaming reader and writer. The
 * constructor asks the given Moshi for one delegate adapter per property type, and the campaign
 * list is handed to whatever adapter Moshi supplies for Campaign. fromJson matches each key by its
 * index in the options table, gathers values into local nullable variables, skips unknown keys,
 * and builds the response only after the object closes. toJson writes the three keys in a fixed
 * order.
 */
package com.prinonia.businessapp.campaign.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CampaignResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CampaignResponse>() {
    /**
     * selectName returns a name's position in this list, so the when branches 0, 1 and 2 depend on
     * this order, and reordering the names would swap fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("pageToken", "termsAndConditionUrl", "campaigns")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "pageToken")

    /**
     * It is declared non-null but can still return null for a JSON null, which is why fromJson
     * checks its result.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "termsAndConditionUrl")

    private val listOfCampaignAdapter: JsonAdapter<List<CampaignResponse.Campaign>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                CampaignResponse.Campaign::class.java,
            ),
            emptySet(),
            "campaigns",
        )

    override fun fromJson(reader: JsonReader): CampaignResponse {
        // Each value starts as null so an absent key can be detected after the loop, and a key
        // that appears twice keeps its last value.
        var pageToken: String? = null
        var termsAndConditionUrl: String? = null
        var campaigns: List<CampaignResponse.Campaign>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for pageToken is stored as is.
                0 -> {
                    // JSON maps "pageToken" -> pageToken
                    pageToken = nullableStringAdapter.fromJson(reader)
                    // don't check null for nullable ones
                }

                // An explicit null fails here at once with unexpectedNull, while a key that never
                // appears fails later with missingProperty.
                1 -> {
                    // JSON maps "termsAndConditionUrl" -> termsAndConditionUrl
                    val value = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("termsAndConditionUrl", "termsAndConditionUrl", reader)
                    termsAndConditionUrl = value
                }

                2 -> {
                    // JSON maps "campaigns" -> campaigns
                    val value = listOfCampaignAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("campaigns", "campaigns", reader)
                    campaigns = value
                }

                -1 -> {
                    // Skip unknown names and values
                    reader.skipName()
                    // selectName does not consume an unmatched name, so skipName is needed first,
                    // and skipValue then consumes a whole nested object or array so the loop
                    // resumes at the next name.
                    reader.skipValue()
                }
            }
        }
        // Missing fields are reported only after the entire object has been read, so
        // {"campaigns":[]} is fully consumed before the missing termsAndConditionUrl throws.
        reader.endObject()

        // Required (non-null) fields must be present
        return CampaignResponse(
            pageToken = pageToken,
            termsAndConditionUrl = termsAndConditionUrl
                ?: throw Util.missingProperty("termsAndConditionUrl", "termsAndConditionUrl", reader),
            campaigns = campaigns
                ?: throw Util.missingProperty("campaigns", "campaigns", reader),
        )
    }

    override fun toJson(writer: JsonWriter, response: CampaignResponse?) {
        // A null response is rejected, so nullable values need the adapter wrapped with nullSafe.
        if (response == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()

        // The name is always written, but whether it survives a null pageToken depends on the
        // writer's serializeNulls setting.
        writer.name("pageToken")
        nullableStringAdapter.toJson(writer, response.pageToken)

        writer.name("termsAndConditionUrl")
        stringAdapter.toJson(writer, response.termsAndConditionUrl)

        writer.name("campaigns")
        listOfCampaignAdapter.toJson(writer, response.campaigns)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CampaignResponse)"
}
