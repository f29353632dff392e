package app.bson;

import mv0.p0_2;
import mv0.z0_2;

import ov0.n0_2;
import ov0.s0_2;
import ov0.x0_2;

/**
 * Stands in for a codec whose type is still being resolved. provider.a runs on the first encode or
 * decode, not when this object is built.
 */
class LazyCodec<T> implements n0_2<T> {

    private final pv0.d_2 provider;
    private final Class<T> type;
    private volatile n0_2<T> resolved;

    LazyCodec(pv0.d_2 provider, Class<T> type) {
        this.provider = provider;
        this.type = type;
    }

    @Override
    public void b(z0_2 writer, T value, x0_2 encoderContext) {
        getOrResolve().b(writer, value, encoderContext);
    }

    @Override
    public Class<T> e() {
        return type;
    }

    @Override
    public T g(p0_2 reader, s0_2 decoderContext) {
        return getOrResolve().g(reader, decoderContext);
    }

    /**
     * Not synchronized. Concurrent first calls may each resolve, and the last volatile write
     * stays. Later calls skip resolution.
     */
    private n0_2<T> getOrResolve() {
        if (resolved == null) {
            resolved = provider.a(type);
        }
        return resolved;
    }
}
