/*
 * Holds a service's icon URL, name and code, with displayOrder defaulting to 0.
 */
package app.midator.model

data class Service(
    val iconUrl: String,
    val name: String,
    val serviceCode: String,
    val displayOrder: Int = 0,
)
