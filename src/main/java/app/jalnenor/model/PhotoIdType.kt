/*
 * A photo ID option that pairs a numeric id with its display label.
 */
package app.jalnenor.model

data class PhotoIdType(val id: Int, val displayName: String)
