package app.bson;

import org.bson.UuidRepresentation;

import org.bson.codecs.OverridableUuidRepresentationCodec;
import org.bson.codecs.Codec;

/**
 * A provider for UUID Codecs with a UUID representation other than the default UUID representation.
 *
 * <p> The default UUID representation is {@link UuidRepresentation#JAVA_LEGACY}. </p>
 */
public class UuidCodecProvider implements CodecLookup {

    private final UuidRepresentation uuidRepresentation;
    private final org.bson.codecs.configuration.CodecProvider wrapped;
    /**
     * A per-instance cache. equals and hashCode ignore it.
     */
    private final CodecCache cache = new CodecCache();
    UuidCodecProvider(final org.bson.codecs.configuration.CodecProvider wrapped, final UuidRepresentation uuidRepresentation) {
        this.uuidRepresentation = org.bson.assertions.Assertions.notNull("uuidRepresentation", uuidRepresentation);
        this.wrapped = org.bson.assertions.Assertions.notNull("wrapped", wrapped);
    }

    @Override
    public <T> Codec<T> get(final Class<T> clazz) {
        // Roots a fresh context chain at this provider, so nested lookups return through
        // resolveCodec and its cache.
        return resolveCodec(new CodecContext<T>(this, clazz));
    }

    @Override
    public <T> Codec<T> resolveCodec(final CodecContext<T> ctx) {
        if (!cache.hasCodec(ctx.getType())) {
            // ctx is passed as the registry, so codecs built by wrapped resolve their nested
            // codecs through the chain and its cycle check.
            Codec<T> codec = wrapped.get(ctx.getType(), ctx);
            // Codecs of type OverridableUuidRepresentationCodec are replaced by withUuidRepresentation(uuidRepresentation). All others pass through
            // unchanged.
            if (codec instanceof OverridableUuidRepresentationCodec) {
                codec = ((OverridableUuidRepresentationCodec) codec).withUuidRepresentation(uuidRepresentation);
            }
            // A null result is cached as None. Later lookups for the type then throw without
            // asking wrapped again.
            cache.putCodec(ctx.getType(), codec);
        }
        return cache.getCodec(ctx.getType());
    }

    /**
     * The UUID representation for UuidCodecs provided by this UuidCodecProvider.
     *
     * @return the UUID representation
     */
    public UuidRepresentation getUuidRepresentation() {
        return uuidRepresentation;
    }

    /**
     * Gets the wrapped codec provider.
     *
     * @return the wrapped codec provider
     */
    public org.bson.codecs.configuration.CodecProvider getWrapped() {
        return wrapped;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        UuidCodecProvider proxy = (UuidCodecProvider) o;

        if (!wrapped.equals(proxy.wrapped)) {
            return false;
        }
        return uuidRepresentation == proxy.uuidRepresentation;
    }

    @Override
    public int hashCode() {
        int result = wrapped.hashCode();
        result = 31 * result + uuidRepresentation.hashCode();
        return result;
    }
}
