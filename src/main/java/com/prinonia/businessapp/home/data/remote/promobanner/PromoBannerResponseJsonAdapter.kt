/*
 * Converts PromoBannerResponse to and from JSON, handing the banner list to a list adapter taken
 * from the same Moshi instance. Reading keeps only the promoBanners key and skips every other key.
 */
package com.prinonia.businessapp.home.data.remote.promobanner

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class PromoBannerResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PromoBannerResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("promoBanners")

    /**
     * Each element is converted by whatever adapter Moshi resolves for PromoBanner.
     */
    private val listAdapter: JsonAdapter<List<PromoBannerResponse.PromoBanner>> =
        moshi.adapter(
            Types.newParameterizedType(MutableList::class.java, PromoBannerResponse.PromoBanner::class.java),
            emptySet(),
            "promoBanners"
        )

    override fun toString(): String =
        "GeneratedJsonAdapter(" + "PromoBannerResponse" + ')'.toString()

    override fun fromJson(reader: JsonReader): PromoBannerResponse {
        reader.beginObject()
        var promoBanners: List<PromoBannerResponse.PromoBanner>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Unlike the request adapter, there is no null check here: a JSON null or a
                // missing key both leave promoBanners null, which the response type allows.
                0 -> promoBanners = listAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        return PromoBannerResponse(promoBanners = promoBanners)
    }

    override fun toJson(writer: JsonWriter, value_: PromoBannerResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("promoBanners")
        // The key is written even when the list is null; how that null is emitted is left to
        // listAdapter.
        listAdapter.toJson(writer, value_.promoBanners)
        writer.endObject()
    }
}
