package provider;

import ov0.n0_2;

/**
 * A failing lookup may throw ProviderException, which asResolver turns into null.
 */
public interface Provider {
    <T> n0_2<T> get(Class<T> clazz);
}
