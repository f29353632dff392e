package provider;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ov0.n0_2;
import ov0.w0_2;

final class MapResolver implements Resolver {
    // Bindings keyed by the class each one encodes.
    private final Map<Class<?>, n0_2<?>> bindings;

    MapResolver(List<? extends n0_2<?>> codecs) {
        this.bindings = new HashMap<>();
        for (n0_2<?> codec : codecs) {
            // Each element must be a w0_2, or this cast throws ClassCastException.
            w0_2 binding = (w0_2) codec;
            // A later binding for the same class replaces the earlier one.
            this.bindings.put(binding.e(), binding);
        }
    }

    @Override
    public <T> n0_2<T> resolve(Class<T> clazz, Provider registry) {
        return (n0_2<T>) this.bindings.get(clazz);
    }
}
