/*
 * Stands in for a codec whose class is still being resolved, and looks the real codec up only on
 * the first encode or decode.
 */
package app.bson;

import org.bson.BsonReader;
import org.bson.BsonWriter;

import org.bson.codecs.Codec;
import org.bson.codecs.DecoderContext;
import org.bson.codecs.EncoderContext;

class LazyCodec<T> implements Codec<T> {

    private final org.bson.codecs.configuration.CodecRegistry provider;
    private final Class<T> type;
    /**
     * volatile makes a resolved codec visible to other threads; two threads racing on the first
     * call may both call provider.get, and the last write is kept.
     */
    private volatile Codec<T> resolved;

    LazyCodec(org.bson.codecs.configuration.CodecRegistry provider, Class<T> type) {
        this.provider = provider;
        this.type = type;
    }

    @Override
    public void encode(BsonWriter writer, T value, EncoderContext encoderContext) {
        getOrResolve().encode(writer, value, encoderContext);
    }

    @Override
    public Class<T> getEncoderClass() {
        // Answered from the stored class, so it never triggers resolution.
        return type;
    }

    @Override
    public T decode(BsonReader reader, DecoderContext decoderContext) {
        return getOrResolve().decode(reader, decoderContext);
    }

    private Codec<T> getOrResolve() {
        if (resolved == null) {
            resolved = provider.get(type);
        }
        return resolved;
    }
}
