package app.bson;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import ov0.n0_2;

final class CodecCache {
    /**
     * A missing codec is stored as None, so the failed lookup is remembered. hasCodec then returns
     * true while getCodec still throws.
     */
    private final ConcurrentMap<Class<?>, Option<? extends n0_2<?>>> codecs =
            new ConcurrentHashMap<Class<?>, Option<? extends n0_2<?>>>();

    CodecCache() {
    }

    public boolean hasCodec(Class<?> type) {
        return codecs.containsKey(type);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T> n0_2<T> getCodec(Class<T> type) {
        // Entries are only put, never removed, so get after containsKey finds a value.
        if (codecs.containsKey(type)) {
            Option<? extends n0_2<?>> bsonCodecOption = codecs.get(type);
            if (!bsonCodecOption.isNone()) {
                return ((n0_2) bsonCodecOption.get());
            }
        }

        throw new pv0.a_2(String.format("Can't find a codec for %s.", type));
    }

    public void putCodec(Class<?> type, n0_2<?> codec) {
        codecs.put(type, Option.ofNullable(codec));
    }
}
