/*
 * Holds a file-private compile-time flag that is set to false.
 */
package snapper

private const val DEBUG = false
