/*
 * Looks up codecs in a map built once from a list, matching on each codec's exact encoder class.
 */
package provider;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bson.codecs.Codec;

final class MapResolver implements Resolver {
    // Bindings keyed by the class each one encodes.
    private final Map<Class<?>, Codec<?>> bindings;

    /**
     * When two codecs share an encoder class, the later one in the list wins.
     */
    MapResolver(List<? extends Codec<?>> codecs) {
        this.bindings = new HashMap<>();
        for (Codec<?> codec : codecs) {
            Codec<?> binding = codec;
            this.bindings.put(binding.getEncoderClass(), binding);
        }
    }

    @Override
    public <T> Codec<T> resolve(Class<T> clazz, Provider registry) {
        // Unknown classes, subclasses of mapped classes included, return null; the registry
        // argument is not used.
        return (Codec<T>) this.bindings.get(clazz);
    }
}
