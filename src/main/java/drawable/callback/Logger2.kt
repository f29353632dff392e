/*
 * Describes a logger with a mutable level that takes tagged messages.
 */
package drawable.callback

/**
 * Simple logger interface
 */
interface Logger2 {
    var level: Int
    fun log(tag: String, level: Int, message: String?, throwable: Throwable?)
}
