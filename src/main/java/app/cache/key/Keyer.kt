package app.cache.key

import coil.request.Options

/**
 * A type converter that converts an object of type [T] into a key.
 */
interface Keyer<T : Any> {

    /**
     * May return null.
     */
    fun key(data: T, options: Options): String?
}
