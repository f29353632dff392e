package app.bson;

import org.bson.UuidRepresentation;

/**
 * Provides UUID registries.
 */
public final class UuidRegistries {

    private UuidRegistries() {
    }

    /**
     * Wraps the provided registry in a registry with a different default UUID representation.
     *
     * @param provider           the registry, which, if an UUID Codec, will have the UUID representation of the given
     *                           representation
     * @param uuidRepresentation the UuidRepresentation
     * @return the provided registry, which, if an UUID Codec, will have the UUID representation of the given
     * representation
     */
    public static org.bson.codecs.configuration.CodecRegistry withUuidRepresentation(final org.bson.codecs.configuration.CodecRegistry provider,
                                                           final UuidRepresentation uuidRepresentation) {
        // JAVA_LEGACY is the default representation, so the registry is returned without wrapping.
        if (uuidRepresentation == UuidRepresentation.JAVA_LEGACY) {
            return provider;
        } else if (!(provider instanceof org.bson.codecs.configuration.CodecProvider)) {
            // Only a registry that also implements org.bson.codecs.configuration.CodecProvider can be wrapped, since UuidCodecProvider
            // calls its b method.
            throw new org.bson.codecs.configuration.CodecConfigurationException("Changing the default UuidRepresentation requires a CodecRegistry "
                    + "that also implements the CodecProvider interface");
        }
        return new UuidCodecProvider((org.bson.codecs.configuration.CodecProvider) provider, uuidRepresentation);

    }
}
