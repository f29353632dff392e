/*
 * Converts between JSON and PromoBannerResponse.PromoBanner, with the ten JSON keys matching the
 * property names. fromJson reads the object once. It matches each key to an index in the options
 * table and hands the value to one of four child adapters obtained from Moshi, skipping unknown
 * keys. The banner is built only after the object closes, so absent required keys are reported at
 * that point. toJson writes all ten keys in a fixed order.
 */
package com.prinonia.businessapp.home.data.remote.promobanner

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PromoBannerResponse_PromoBannerJsonAdapter(moshi: Moshi) :
    JsonAdapter<PromoBannerResponse.PromoBanner>() {
    /**
     * The index order here is the contract for the when branches in fromJson: selectName returns 0
     * for bannerName through 9 for bottomModalImageUrl, so inserting or reordering a name means
     * renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bannerName", "imageUrl",
        "effectiveDate", "expiryDate", "actionType", "actionLink", "isBottomModalAvailable",
        "bottomModalTitle", "bottomModalBody", "bottomModalImageUrl")

    /**
     * Shared by bannerName and imageUrl; it is non-null, so an explicit JSON null for either one
     * is turned into an unexpected-null error in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "bannerName")

    /**
     * Primitive long adapter serving both effectiveDate and expiryDate, so these are read as JSON
     * numbers, not strings.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "effectiveDate")

    /**
     * Used for the five optional string properties; a JSON null and an absent key both leave the
     * property null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "actionType")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "isBottomModalAvailable")

    /**
     * Capacity 53 is the exact length of the result: 21 characters for the prefix, 31 for the
     * class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("PromoBannerResponse.PromoBanner").append(')')
    }

    override fun fromJson(reader: JsonReader): PromoBannerResponse.PromoBanner {
        // Null here means the key has not been seen yet; if a key appears twice, the later value
        // overwrites the earlier one.
        var bannerName: String? = null
        var imageUrl: String? = null
        var effectiveDate: Long? = null
        var expiryDate: Long? = null
        var actionType: String? = null
        var actionLink: String? = null
        var isBottomModalAvailable: Boolean? = null
        var bottomModalTitle: String? = null
        var bottomModalBody: String? = null
        var bottomModalImageUrl: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> bannerName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("bannerName", "bannerName", reader)

                1 -> imageUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("imageUrl", "imageUrl", reader)

                2 -> effectiveDate = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("effectiveDate", "effectiveDate", reader)

                3 -> expiryDate = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("expiryDate", "expiryDate", reader)

                4 -> actionType = nullableStringAdapter.fromJson(reader)
                5 -> actionLink = nullableStringAdapter.fromJson(reader)
                6 -> isBottomModalAvailable = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isBottomModalAvailable", "isBottomModalAvailable", reader)

                7 -> bottomModalTitle = nullableStringAdapter.fromJson(reader)
                8 -> bottomModalBody = nullableStringAdapter.fromJson(reader)
                9 -> bottomModalImageUrl = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName does not consume a name it fails to match, so the name is skipped
                    // before its value, letting extra fields pass without error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Required properties absent from the object fail here with a missing-property error,
        // which is separate from the unexpected-null error raised while reading an explicit null.
        return PromoBannerResponse.PromoBanner(
            bannerName = bannerName ?: throw Util.missingProperty("bannerName", "bannerName", reader),
            imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
            effectiveDate = effectiveDate ?: throw Util.missingProperty("effectiveDate", "effectiveDate", reader),
            expiryDate = expiryDate ?: throw Util.missingProperty("expiryDate", "expiryDate", reader),
            actionType = actionType,
            actionLink = actionLink,
            isBottomModalAvailable = isBottomModalAvailable ?: throw Util.missingProperty("isBottomModalAvailable",
                "isBottomModalAvailable", reader),
            bottomModalTitle = bottomModalTitle,
            bottomModalBody = bottomModalBody,
            bottomModalImageUrl = bottomModalImageUrl
        )
    }

    override fun toJson(writer: JsonWriter, value_: PromoBannerResponse.PromoBanner?) {
        // This adapter refuses a null banner instead of writing JSON null; callers that need nulls
        // must use the nullSafe wrapper named in the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("bannerName")
        stringAdapter.toJson(writer, value_.bannerName)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("effectiveDate")
        longAdapter.toJson(writer, value_.effectiveDate)
        writer.name("expiryDate")
        longAdapter.toJson(writer, value_.expiryDate)
        writer.name("actionType")
        nullableStringAdapter.toJson(writer, value_.actionType)
        writer.name("actionLink")
        nullableStringAdapter.toJson(writer, value_.actionLink)
        writer.name("isBottomModalAvailable")
        booleanAdapter.toJson(writer, value_.isBottomModalAvailable)
        writer.name("bottomModalTitle")
        nullableStringAdapter.toJson(writer, value_.bottomModalTitle)
        writer.name("bottomModalBody")
        nullableStringAdapter.toJson(writer, value_.bottomModalBody)
        writer.name("bottomModalImageUrl")
        nullableStringAdapter.toJson(writer, value_.bottomModalImageUrl)
        writer.endObject()
    }
}
