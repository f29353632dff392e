/*
 * Contract for resolving a codec for a class, given a provider.
 */
package provider;

import org.bson.codecs.Codec;

public interface Resolver {
    <T> Codec<T> resolve(Class<T> clazz, Provider registry);
}
