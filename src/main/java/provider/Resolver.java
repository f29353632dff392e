package provider;

import ov0.n0_2;

/**
 * Resolvers here return null when they hold no binding for the class.
 */
public interface Resolver {
    <T> n0_2<T> resolve(Class<T> clazz, Provider registry);
}
