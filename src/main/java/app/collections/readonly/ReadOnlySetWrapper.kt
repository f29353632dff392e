/*
 * Marks a Set as a ReadOnlySet and takes all of its behaviour from ReadOnlyCollectionWrapper.
 */
package app.collections.readonly

import collections.ReadOnlySet

class ReadOnlySetWrapper<E>(impl: Set<E>) : ReadOnlyCollectionWrapper<E>(impl), ReadOnlySet<E>
