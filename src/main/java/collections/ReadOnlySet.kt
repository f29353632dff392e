/*
 * Marker interface joining Set with ReadOnlyCollection; it declares no members.
 */
package collections

interface ReadOnlySet<out E> : Set<E>, ReadOnlyCollection<E>
