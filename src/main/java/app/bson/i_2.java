package app.bson;

import java.util.ArrayList;
import java.util.List;

import org.bson.codecs.Codec;
import org.bson.codecs.configuration.CodecConfigurationException;

import provider.Provider;
import provider.Resolver;

/**
 * A Provider over an ordered list of resolvers: the first resolver that gives a codec for a class wins.
 */
public final class i_2 implements Provider {
    private final List<Resolver> resolvers;

    public i_2(List<? extends Resolver> resolvers) {
        // Copies the list, so later changes to the caller's list do not change the lookup order.
        this.resolvers = new ArrayList<Resolver>(resolvers);
    }

    @Override
    public <T> Codec<T> get(Class<T> clazz) {
        for (Resolver resolver : resolvers) {
            // This provider is passed on, so a resolver can look up codecs for nested types
            // through the same chain.
            Codec<T> codec = resolver.resolve(clazz, this);
            if (codec != null) {
                return codec;
            }
        }
        // Reached on an empty list or when no resolver gives a codec; null is never returned.
        throw new CodecConfigurationException("Can't find a codec for " + clazz + ".");
    }
}
