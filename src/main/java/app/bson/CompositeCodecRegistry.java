/*
 * Resolves a codec for a class by asking its providers in list order and caching the first
 * non-null answer per class. Lookups start at get, which wraps the class in a root CodecContext.
 * That context is passed to each provider as the registry, so a provider's nested lookups come
 * back here through resolveCodec with the chain recorded. When no provider answers, None is
 * cached, and this request and every later one for that class end in CodecConfigurationException
 * without asking the providers again.
 */
package app.bson;

import java.util.ArrayList;
import java.util.List;

import org.bson.codecs.Codec;

public final class CompositeCodecRegistry implements org.bson.codecs.configuration.CodecRegistry, org.bson.codecs.configuration.CodecProvider , CodecLookup {

    private final List<org.bson.codecs.configuration.CodecProvider> codecProviders;
    private final CodecCache cache = new CodecCache();

    public CompositeCodecRegistry(final List<? extends org.bson.codecs.configuration.CodecProvider> codecProviders) {
        // Rejects a null or empty list with an IllegalArgumentException before anything is copied.
        org.bson.assertions.Assertions.isTrueArgument("codecProviders must not be null or empty", codecProviders != null && codecProviders.size() > 0);
        // Copied, so later changes to the caller's list don't alter the provider order.
        this.codecProviders = new ArrayList<org.bson.codecs.configuration.CodecProvider>(codecProviders);
    }

    @Override
    public <T> Codec<T> get(final Class<T> clazz) {
        return resolveCodec(new CodecContext<T>(this, clazz));
    }

    @Override
    public <T> Codec<T> resolveCodec(CodecContext<T> ctx) {
        // A cache hit skips the providers; caching is by class only, whatever chain the context
        // carries.
        if (!cache.hasCodec(ctx.getType())) {
            for (org.bson.codecs.configuration.CodecProvider codecProvider : codecProviders) {
                Codec<T> codec = codecProvider.get(ctx.getType(), ctx);
                if (codec != null) {
                    cache.putCodec(ctx.getType(), codec);
                    return codec;
                }
            }
            cache.putCodec(ctx.getType(), null);
        }
        return cache.getCodec(ctx.getType());
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || CompositeCodecRegistry.class != o.getClass()) {
            return false;
        }

        final CompositeCodecRegistry that = (CompositeCodecRegistry) o;
        if (codecProviders.size() != that.codecProviders.size()) {
            return false;
        }

        for (int i = 0; i < codecProviders.size(); i++) {
            // Providers are compared by class and position only, not by their own equals.
            if (codecProviders.get(i).getClass() != that.codecProviders.get(i).getClass()) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        return codecProviders.hashCode();
    }

    @Override
    public <T> Codec<T> get(Class<T> clazz, org.bson.codecs.configuration.CodecRegistry registry) {
        for (org.bson.codecs.configuration.CodecProvider provider : codecProviders) {
            Codec<T> resolved = provider.get(clazz, registry);
            if (resolved != null) {
                return resolved;
            }
        }
        return null;
    }
}
