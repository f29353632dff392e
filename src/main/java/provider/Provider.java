/*
 * Contract for looking up a BSON codec by the class it handles.
 */
package provider;

import org.bson.codecs.Codec;

public interface Provider {
    <T> Codec<T> get(Class<T> clazz);
}
