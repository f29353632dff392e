/*
 * Holds one feature entry with its display data, position, visibility and enabled flags, plus
 * optional localized names.
 */
package app.feature

import com.prinonia.businessapp.core.data.remote.LocalizedResponse

data class Feature(
    val id: Int,
    val name: String,
    val displayName: String,
    val icon: Int,
    val order: Int,
    val visible: Boolean,
    val enabled: Boolean,
    val actionLink: String,
    val displayNames: List<LocalizedResponse> = emptyList(),
)
