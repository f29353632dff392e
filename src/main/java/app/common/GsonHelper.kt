/*
 * Wraps one shared Moshi instance, set up for Kotlin classes and RFC 3339 dates, with helpers that
 * convert JSON to and from single objects, lists and string maps. Each helper looks up an adapter
 * for its target type and leaves the parsing or writing to that adapter, so malformed input
 * surfaces as the adapter's exceptions.
 */
package app.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type
import java.util.Date
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

object GsonHelper {
    /**
     * Despite its name, this is a Moshi instance. Date values go through the adapter from
     * Rfc3339DateJsonAdapter().nullSafe().
     */
    private val gson = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
        .build()

    /**
     * Decodes json with the adapter for clazz; toJson2 is its encoding counterpart.
     */
    fun <T> fromJson(json: String, clazz: Class<T>): T? {
        val jsonType: JsonAdapter<T> = gson.adapter(clazz)
        return jsonType.fromJson(json)
    }

    inline fun <reified T> fromJsonList(json: String): List<T>? {
        // Builds the List<T> type, for example List<Geofence> when called as
        // fromJsonList<Geofence>. getGson is used because a public inline function cannot reach
        // the private gson field.
        val listType: Type = Types.newParameterizedType(MutableList::class.java, T::class.java)
        val jsonType: JsonAdapter<List<T>> = getGson().adapter(listType)
        return jsonType.fromJson(json)
    }

    // The adapter is looked up for the raw Map type
    fun fromJsonMap(json: String): Map<String, String>? {
        val mapType =
            Types.newParameterizedType(MutableMap::class.java, String::class.java, String::class.java).rawType
        // The same raw map type lookup is repeated in mapToJson, so reading and writing use
        // matching adapters.
        val jsonType = gson.adapter<Map<String, String>>(mapType)
        return jsonType.fromJson(json)
    }

    fun mapToJson(map: Map<String, String>): String {
        val mapType =
            Types.newParameterizedType(MutableMap::class.java, String::class.java, String::class.java).rawType
        val jsonType = gson.adapter<Map<String, String>>(mapType)
        return jsonType.toJson(map)
    }



    /**
     * Exposes the shared instance so the public inline list helpers can use it.
     */
    fun getGson(): Moshi {
        return gson
    }

    /**
     * Encodes value with the same class-based adapter lookup that fromJson uses.
     */
    fun <T> toJson2(value: T, clazz: Class<T>): String {
        val jsonType: JsonAdapter<T> = gson.adapter(clazz)
        return jsonType.toJson(value)
    }

    // The adapter is looked up for the raw List type
    inline fun <reified T> listToJson(value: List<T>): String {
        // Unlike fromJsonList, this passes only the raw list type to the adapter lookup, so T's
        // element type is not part of it.
        val listType: Type = Types.newParameterizedType(MutableList::class.java, T::class.java).rawType
        val jsonType: JsonAdapter<List<T>> = getGson().adapter(listType)
        return jsonType.toJson(value)
    }
}
