/*
 * Sealed base for value class representations, each exposing its fields as name-type pairs; map
 * rebuilds the same representation kind with every type transformed and every name kept.
 */
package org.jetbrains.kotlin.descriptors

import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker

sealed class ValueClassRepresentation<out Type : SimpleTypeMarker> {

    abstract val pairs: List<Pair<Name, Type>>

    fun <Other : SimpleTypeMarker> map(transform: (Type) -> Other): ValueClassRepresentation<Other> = when (this) {

        is InlineClassRepresentation -> InlineClassRepresentation(underlyingPropertyName, transform(underlyingType))

        is MultiFieldValueClassRepresentation -> MultiFieldValueClassRepresentation(pairs.map { it.first to transform(it.second) })
    }
}
