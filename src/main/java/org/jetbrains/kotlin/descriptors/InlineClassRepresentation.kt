package org.jetbrains.kotlin.descriptors

import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker

/**
 * A value class with one underlying property: its name and type are the only pair.
 */
class InlineClassRepresentation<Type : SimpleTypeMarker>(
    val underlyingPropertyName: Name,
    val underlyingType: Type,
) : ValueClassRepresentation<Type>() {
    /**
     * Built on each read: always a one-entry list of the underlying name and type.
     */
    override val pairs: List<Pair<Name, Type>>
        get() = listOf(underlyingPropertyName to underlyingType)
}
