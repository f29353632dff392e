package meta;

/**
 * A plain marker annotation (hilt.android.optional.OptionalInjectQualifier carries it).
 */
public @interface Marker {}
