package app.device.info

import java.io.IOException
import java.util.Date

import nh0.c0_2
import nh0.x_2

import oh0.d_2

import metadata.b_2

object JsonHelper {
    /**
     * Built once and shared by every function in this object.
     */
    private val GSON = x_2.c_2()
        .d(b_2())
        .c(Date::class.java, d_2().j())
        .i()
    /**
     * Public inline functions cannot touch the private GSON, so the reified helpers go through
     * this getter.
     */
    val gson: x_2
        get() = GSON

    @Throws(IOException::class)
    fun <T> fromJson(json: String, clazz: Class<T>): T? {
        return GSON.c(clazz).c(json)
    }

    @Throws(IOException::class)
    inline fun <reified T> fromJsonList(json: String): List<T>? {
        // The parameterized type is built from reified T, so the element type survives erasure.
        return gson.d<List<T>>(
            c0_2.m(
                List::class.java,
                T::class.java
            )
        )
            .c(json)
    }

    @Throws(IOException::class)
    inline fun <reified T> fromJsonMap(value: String): Map<String, T>? {
        return gson.d<Map<String, T>>(
            c0_2.m(
                Map::class.java,
                String::class.java,
                T::class.java
            )
        )
            .c(value)
    }

    fun <T> toJson(value: T, clazz: Class<T>): String {
        return GSON.c(clazz).l(value)
    }

    inline fun <reified T> toJsonList(value: List<T>): String {
        return gson.d<List<T>>(
            c0_2.m(List::class.java, T::class.java).rawType
        )
            .l(value)
    }
}
