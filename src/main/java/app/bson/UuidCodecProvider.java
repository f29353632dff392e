package app.bson;

import mv0.q1_2;

import ov0.l1_2;
import ov0.n0_2;

/**
 * A provider for UUID Codecs with a UUID representation other than the default UUID representation.
 *
 * <p> The default UUID representation is {@link q1_2#JAVA_LEGACY}. </p>
 */
public class UuidCodecProvider implements CodecLookup {

    private final q1_2 uuidRepresentation;
    private final pv0.b_2 wrapped;
    /**
     * A per-instance cache. equals and hashCode ignore it.
     */
    private final CodecCache cache = new CodecCache();
    UuidCodecProvider(final pv0.b_2 wrapped, final q1_2 uuidRepresentation) {
        this.uuidRepresentation = nv0.a_2.e("uuidRepresentation", uuidRepresentation);
        this.wrapped = nv0.a_2.e("wrapped", wrapped);
    }

    @Override
    public <T> n0_2<T> a(final Class<T> clazz) {
        // Roots a fresh context chain at this provider, so nested lookups return through
        // resolveCodec and its cache.
        return resolveCodec(new CodecContext<T>(this, clazz));
    }

    @Override
    public <T> n0_2<T> resolveCodec(final CodecContext<T> ctx) {
        if (!cache.hasCodec(ctx.getType())) {
            // ctx is passed as the registry, so codecs built by wrapped resolve their nested
            // codecs through the chain and its cycle check.
            n0_2<T> codec = wrapped.b(ctx.getType(), ctx);
            // Codecs of type l1_2 are replaced by a(uuidRepresentation). All others pass through
            // unchanged.
            if (codec instanceof l1_2) {
                codec = ((l1_2) codec).a(uuidRepresentation);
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
    public q1_2 getUuidRepresentation() {
        return uuidRepresentation;
    }

    /**
     * Gets the wrapped codec provider.
     *
     * @return the wrapped codec provider
     */
    public pv0.b_2 getWrapped() {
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
