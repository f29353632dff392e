package app.image

import java.util.UUID

/**
 * Random uuid with its dashes removed
 *
 * @return [String]
 */
fun randomId() =
    "-".toRegex().replace(randomUuid(), "")

/**
 * Random uuid with dash separators
 *
 * @return [String]
 */
fun randomUuid() =
    UUID.randomUUID().toString()
