/*
 * Marker interface over Collection with a covariant element type; it adds no members.
 */
package collections

interface ReadOnlyCollection<out E> : Collection<E>
