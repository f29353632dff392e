/*
 * Exposes one shared lock object and a Metadata class reference through functions.
 */
package metadata

private val metadataClass = Metadata::class.java

private val lock = Object()

fun sharedLock(): Any = lock

fun metadataAnnotationClass(): Class<*> = metadataClass
