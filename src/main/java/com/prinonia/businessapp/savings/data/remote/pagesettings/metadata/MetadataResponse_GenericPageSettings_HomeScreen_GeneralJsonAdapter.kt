/*
 * Maps the general section of the home-screen settings to and from a JSON object with four
 * required strings: an image URL, a button text, a subtitle and a title. One string adapter serves
 * all four fields in both directions. fromJson accepts any key order and ignores keys it does not
 * know, but it throws when a known key holds null or when any of the four is absent at the end of
 * the object. toJson writes the four keys in the same alphabetical order as options.
 */
package com.prinonia.businessapp.savings.data.remote.pagesettings.metadata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MetadataResponse_GenericPageSettings_HomeScreen_GeneralJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MetadataResponse.GenericPageSettings.HomeScreen.General>() {

    /**
     * Positions 0 to 3 here are the branch numbers in fromJson, so the two must be edited
     * together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("imageUrl", "openSavingsBtnText", "subTitle", "title")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "imageUrl")

    override fun fromJson(reader: JsonReader): MetadataResponse.GenericPageSettings.HomeScreen.General =
        reader.run {
            beginObject()

            var imageUrl: String? = null
            var openSavingsBtnText: String? = null
            var subTitle: String? = null
            var title: String? = null

            while (hasNext()) {
                // A duplicated key keeps its last value; two title entries "A" and then "B" leave
                // title as "B".
                when (selectName(options)) {
                    -1 -> { skipName(); skipValue() }
                    0 -> imageUrl = stringAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull("imageUrl", "imageUrl", this)

                    1 -> openSavingsBtnText = stringAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull("openSavingsBtnText", "openSavingsBtnText", this)

                    2 -> subTitle = stringAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull("subTitle", "subTitle", this)

                    3 -> title = stringAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull("title", "title", this)
                }
            }

            endObject()

            // Checks run in argument order, so an object with only title reports imageUrl as
            // missing first.
            MetadataResponse.GenericPageSettings.HomeScreen.General(
                imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", this),
                openSavingsBtnText = openSavingsBtnText ?: throw Util.missingProperty(
                    "openSavingsBtnText", "openSavingsBtnText", this
                ),
                subTitle = subTitle ?: throw Util.missingProperty("subTitle", "subTitle", this),
                title = title ?: throw Util.missingProperty("title", "title", this)
            )
        }

    override fun toJson(
        writer: JsonWriter,
        value_: MetadataResponse.GenericPageSettings.HomeScreen.General?
    ): Unit = writer.run {
        // A null General cannot be written directly; wrap the adapter with nullSafe() to emit JSON
        // null.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        beginObject()

        name("imageUrl")
        stringAdapter.toJson(this, value_.imageUrl)

        name("openSavingsBtnText")
        stringAdapter.toJson(this, value_.openSavingsBtnText)

        name("subTitle")
        stringAdapter.toJson(this, value_.subTitle)

        name("title")
        stringAdapter.toJson(this, value_.title)

        endObject()
    }

    override fun toString(): String =
        StringBuilder(77)
            .append("GeneratedJsonAdapter(")
            .append("MetadataResponse.GenericPageSettings.HomeScreen.General")
            .append(')')
            .toString()
}
