/*
 * Thrown by KeyedCache.get when an id is absent, with that id as the message.
 */
package app.pdf.cache

class MissingEntryException(message: String) : Exception(message)
