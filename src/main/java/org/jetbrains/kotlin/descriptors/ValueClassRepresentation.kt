package org.jetbrains.kotlin.descriptors

sealed class ValueClassRepresentation<out Type : at0.k_2> {

    abstract val pairs: List<Pair<es0.f_2, Type>>

    /**
     * Keeps the representation kind and property names. Only the types pass through transform, in
     * pair order.
     */
    fun <Other : at0.k_2> map(transform: (Type) -> Other): ValueClassRepresentation<Other> = when (this) {

        is InlineClassRepresentation -> InlineClassRepresentation(underlyingPropertyName, transform(underlyingType))

        is MultiFieldValueClassRepresentation -> MultiFieldValueClassRepresentation(pairs.map { it.first to transform(it.second) })
    }
}
