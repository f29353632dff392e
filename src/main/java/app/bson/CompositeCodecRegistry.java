package app.bson;

import java.util.ArrayList;
import java.util.List;

import ov0.n0_2;

public final class CompositeCodecRegistry implements pv0.d_2, pv0.b_2 , CodecLookup {

    private final List<pv0.b_2> codecProviders;
    private final CodecCache cache = new CodecCache();

    public CompositeCodecRegistry(final List<? extends pv0.b_2> codecProviders) {
        // At least one provider is required. The list is copied, so later changes to the caller's
        // list do not affect lookup order.
        nv0.a_2.d("codecProviders must not be null or empty", codecProviders != null && codecProviders.size() > 0);
        this.codecProviders = new ArrayList<pv0.b_2>(codecProviders);
    }

    @Override
    public <T> n0_2<T> a(final Class<T> clazz) {
        return resolveCodec(new CodecContext<T>(this, clazz));
    }

    @Override
    public <T> n0_2<T> resolveCodec(CodecContext<T> ctx) {
        if (!cache.hasCodec(ctx.getType())) {
            // The first provider returning non-null wins, so list order sets priority.
            for (pv0.b_2 codecProvider : codecProviders) {
                n0_2<T> codec = codecProvider.b(ctx.getType(), ctx);
                if (codec != null) {
                    cache.putCodec(ctx.getType(), codec);
                    return codec;
                }
            }
            // No provider matched. None is cached, so getCodec below throws now and on every later
            // lookup of this type.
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

        // Equality looks only at the provider classes, position by position, not at provider
        // state.
        for (int i = 0; i < codecProviders.size(); i++) {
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

    /**
     * Tries the same providers in order with the caller's registry, skipping the cache. Returns
     * null if none matches.
     */
    @Override
    public <T> n0_2<T> b(Class<T> clazz, pv0.d_2 registry) {
        for (pv0.b_2 provider : codecProviders) {
            n0_2<T> resolved = provider.b(clazz, registry);
            if (resolved != null) {
                return resolved;
            }
        }
        return null;
    }
}
