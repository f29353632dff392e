package app.bson;

import mv0.q1_2;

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
    public static pv0.d_2 withUuidRepresentation(final pv0.d_2 provider,
                                                           final q1_2 uuidRepresentation) {
        // JAVA_LEGACY is the default representation, so the registry is returned without wrapping.
        if (uuidRepresentation == q1_2.JAVA_LEGACY) {
            return provider;
        } else if (!(provider instanceof pv0.b_2)) {
            // Only a registry that also implements pv0.b_2 can be wrapped, since UuidCodecProvider
            // calls its b method.
            throw new pv0.a_2("Changing the default UuidRepresentation requires a CodecRegistry "
                    + "that also implements the CodecProvider interface");
        }
        return new UuidCodecProvider((pv0.b_2) provider, uuidRepresentation);

    }
}
