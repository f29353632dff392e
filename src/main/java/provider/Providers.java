/*
 * Static factories that build a Provider. A codec list becomes one MapResolver, and providers are
 * adapted into resolvers. Every path ends in fromResolvers, which wraps the resolver list in an
 * i_2.
 */
package provider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bson.codecs.Codec;

import app.bson.i_2;

public final class Providers {
    private Providers() {
    }

    public static Provider fromBindings(List<? extends Codec<?>> codecs) {
        return Providers.ofResolvers(new MapResolver(codecs));
    }

    public static Provider ofBindings(Codec<?>... codecs) {
        return fromBindings(Arrays.asList(codecs));
    }

    public static Provider fromResolvers(List<? extends Resolver> resolvers) {
        return new i_2(resolvers);
    }

    public static Provider ofResolvers(Resolver... resolvers) {
        return Providers.fromResolvers(Arrays.asList(resolvers));
    }

    public static Provider fromProviders(List<? extends Provider> registries) {
        // The resolver list keeps the order of the given registries.
        ArrayList<Resolver> resolvers = new ArrayList<>();
        for (Provider registry : registries) {
            resolvers.add(Providers.asResolver(registry));
        }
        return Providers.fromResolvers(resolvers);
    }

    public static Provider ofProviders(Provider... registries) {
        return Providers.fromProviders(Arrays.asList(registries));
    }

    // Wraps a registry as a resolver; a failed lookup resolves to null.
    private static Resolver asResolver(final Provider registry) {
        // A registry that already implements Resolver is returned as it is, so it does not get the
        // exception-catching wrapper below.
        if (registry instanceof Resolver) {
            return (Resolver) registry;
        }
        return new Resolver() {

            @Override
            public <T> Codec<T> resolve(Class<T> clazz, Provider ignored) {
                try {
                    // The registry argument passed in is ignored; each lookup goes to the wrapped
                    // registry.
                    return registry.get(clazz);
                } catch (ProviderException e) {
                    return null;
                }
            }
        };
    }
}
