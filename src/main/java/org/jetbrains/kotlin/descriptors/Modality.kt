/*
 * Four modality kinds, and a factory that picks one from declaration flags.
 */
package org.jetbrains.kotlin.descriptors

enum class Modality {
    FINAL,
    SEALED,
    OPEN,
    ABSTRACT;

    companion object {

        fun fromFlags(
            isSealed: Boolean,
            isAbstract: Boolean,
            isOpen: Boolean,
        ): Modality =
            when {
                // Flags are checked in order: sealed and abstract both true gives SEALED, and all
                // false gives FINAL.
                isSealed -> SEALED
                isAbstract -> ABSTRACT
                isOpen -> OPEN
                else -> FINAL
            }
    }
}
