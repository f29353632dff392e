package app.device.info

import java.io.IOException
import java.util.Date

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

object JsonHelper {
    /**
     * Built once and shared by every function in this object.
     */
    private val GSON = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
        .build()
    /**
     * Public inline functions cannot touch the private GSON, so the reified helpers go through
     * this getter.
     */
    val gson: Moshi
        get() = GSON

    @Throws(IOException::class)
    fun <T> fromJson(json: String, clazz: Class<T>): T? {
        return GSON.adapter(clazz).fromJson(json)
    }

    @Throws(IOException::class)
    inline fun <reified T> fromJsonList(json: String): List<T>? {
        // The parameterized type is built from reified T, so the element type survives erasure.
        return gson.adapter<List<T>>(
            Types.newParameterizedType(
                List::class.java,
                T::class.java
            )
        )
            .fromJson(json)
    }

    @Throws(IOException::class)
    inline fun <reified T> fromJsonMap(value: String): Map<String, T>? {
        return gson.adapter<Map<String, T>>(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                T::class.java
            )
        )
            .fromJson(value)
    }

    fun <T> toJson(value: T, clazz: Class<T>): String {
        return GSON.adapter(clazz).toJson(value)
    }

    inline fun <reified T> toJsonList(value: List<T>): String {
        return gson.adapter<List<T>>(
            Types.newParameterizedType(List::class.java, T::class.java).rawType
        )
            .toJson(value)
    }
}
