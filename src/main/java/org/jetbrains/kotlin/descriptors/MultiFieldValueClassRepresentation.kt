package org.jetbrains.kotlin.descriptors

import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker

/**
 * A value class with several underlying properties, as name and type pairs in declaration order.
 */
class MultiFieldValueClassRepresentation<Type : SimpleTypeMarker>(
    override val pairs: List<Pair<Name, Type>>,
) : ValueClassRepresentation<Type>()
