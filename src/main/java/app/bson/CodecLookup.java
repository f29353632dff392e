package app.bson;

import org.bson.codecs.Codec;

/**
 * Resolution entry that takes the context chain, so nested lookups share the cycle check.
 */
interface CodecLookup extends org.bson.codecs.configuration.CodecRegistry {
    <T> Codec<T> resolveCodec(CodecContext<T> ctx);

    // bson 4 registries are also providers; this one resolves through its own chain.
    @Override
    default <T> Codec<T> get(Class<T> clazz, org.bson.codecs.configuration.CodecRegistry registry) {
        return get(clazz);
    }
}
