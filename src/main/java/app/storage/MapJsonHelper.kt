/*
 * Converts between string maps and JSON text through two Room type converters that share one Moshi
 * instance. That instance also handles Kotlin classes by reflection and reads and writes dates as
 * RFC 3339 strings.
 */
package app.storage

import androidx.room.TypeConverter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.IOException
import java.util.Date

object MapJsonHelper {
    val moshi: Moshi =
        Moshi.Builder().add(KotlinJsonAdapterFactory()).add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe()).build()

    /**
     * Malformed JSON surfaces as an IOException from Moshi.
     */
    @TypeConverter
    @JvmStatic
    @Throws(IOException::class)
    fun fromJson(value: String): Map<String, String>? {
        val s = Types.newParameterizedType(
            MutableMap::class.java,
            String::class.java,
            String::class.java
        )
        // Only the raw Map class reaches Moshi, so the decoded value is cast to Map<String,
        // String>? on return.
        val adapter = moshi.adapter<Any>(s.rawType)

        return adapter.fromJson(value) as Map<String, String>?
    }

    @TypeConverter
    @JvmStatic
    fun toJson3(map: Map<String, String>): String {
        val s = Types.newParameterizedType(
            MutableMap::class.java,
            String::class.java,
            String::class.java
        )
        val adapter = moshi.adapter<Map<String, String>>(s.rawType)

        return adapter.toJson(map)
    }
}
