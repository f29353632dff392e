/*
 * Builds one shared Moshi instance with Kotlin reflection support and RFC 3339 date handling, and
 * exposes a Room type converter that parses a JSON string into a map of string keys to values.
 */
package app.eventstream

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import androidx.room.TypeConverter
import java.io.IOException
import java.util.Date

object JsonMapParser {
    val gson: Moshi = Moshi.Builder().apply {
        add(KotlinJsonAdapterFactory())
        add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
    }.build()

    /**
     * JvmStatic lets Room call this as a static method; fromJson yields null for a JSON null
     * literal.
     */
    @JvmStatic
    @TypeConverter
    @Throws(IOException::class)
    fun parseMap(value: String): Map<String, Any>? =
        gson.adapter<Map<String, Any>>(
            Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java).rawType
        )
            .fromJson(value)
}
