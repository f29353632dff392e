/*
 * Declares an empty, package-private interface carrying the Marker annotation.
 */
package hilt.android.optional;

import meta.Marker;

@Marker
interface OptionalInjectQualifier {}
