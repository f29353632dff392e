/*
 * Caches, per class, either the codec found for it or a marker that none was found, in a
 * concurrent map.
 */
package app.bson;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.bson.codecs.Codec;

final class CodecCache {
    /**
     * Option lets a class known to have no codec (None) be told apart from a class never looked up
     * (absent key).
     */
    private final ConcurrentMap<Class<?>, Option<? extends Codec<?>>> codecs =
            new ConcurrentHashMap<Class<?>, Option<? extends Codec<?>>>();

    CodecCache() {
    }

    public boolean hasCodec(Class<?> type) {
        return codecs.containsKey(type);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T> Codec<T> getCodec(Class<T> type) {
        // A missing key and a stored None both end in CodecConfigurationException.
        if (codecs.containsKey(type)) {
            Option<? extends Codec<?>> bsonCodecOption = codecs.get(type);
            if (!bsonCodecOption.isNone()) {
                return ((Codec) bsonCodecOption.get());
            }
        }

        throw new org.bson.codecs.configuration.CodecConfigurationException(String.format("Can't find a codec for %s.", type));
    }

    public void putCodec(Class<?> type, Codec<?> codec) {
        // A null codec is stored as None; a later put for the same class replaces the entry.
        codecs.put(type, Option.ofNullable(codec));
    }
}
