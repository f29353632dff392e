/*
 * Serves as the CodecRegistry handed to codec providers while a codec is resolved, and records the
 * chain of classes being resolved. Each nested get creates a child context whose parent is the
 * requester and passes it back to the shared CodecLookup. If the class is already on the chain, a
 * LazyCodec is returned instead, so when a codec for A needs B and B's codec needs A again, the
 * cycle ends at A rather than recursing.
 */
package app.bson;

import org.bson.codecs.Codec;

class CodecContext<T> implements org.bson.codecs.configuration.CodecRegistry {

    private final Class<T> type;
    /**
     * Null only for the root context made by the package-private constructor.
     */
    private final CodecContext<?> parent;
    private final CodecLookup codecRegistry;

    CodecContext(final CodecLookup codecRegistry, final Class<T> type) {
        this.type = type;
        parent = null;
        this.codecRegistry = codecRegistry;
    }

    private CodecContext(final CodecContext<?> parent, final Class<T> type) {
        this.parent = parent;
        this.type = type;
        // Children share the root's lookup, so the whole chain resolves against one registry.
        this.codecRegistry = parent.codecRegistry;
    }

    @Override
    public <U> Codec<U> get(final Class<U> clazz) {
        if (containsClassInChain(clazz)) {
            return new LazyCodec<U>(codecRegistry, clazz);
        } else {
            CodecContext<U> ctx = new CodecContext<U>(this, clazz);
            return codecRegistry.resolveCodec(ctx);
        }
    }

    // bson 4 registries are also providers; the chain resolves the type itself.
    @Override
    public <U> Codec<U> get(final Class<U> clazz, final org.bson.codecs.configuration.CodecRegistry registry) {
        return get(clazz);
    }

    /**
     * Walks from this context up to the root, comparing classes with equals.
     */
    private <U> Boolean containsClassInChain(final Class<U> clazz) {
        CodecContext<?> currentContext = this;
        while (currentContext != null) {
            if (currentContext.type.equals(clazz)) {
                return true;
            }
            currentContext = currentContext.parent;
        }
        return false;
    }

    public Class<T> getType() {
        return type;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        CodecContext<?> that = (CodecContext<?>) o;

        if (!type.equals(that.type)) {
            return false;
        }
        // Equality covers the whole parent chain, so two contexts for the same class reached by
        // different paths are not equal.
        if (parent != null ? !parent.equals(that.parent) : that.parent != null) {
            return false;
        }
        if (!codecRegistry.equals(that.codecRegistry)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Combines the same three parts as equals, parent first, so the hash recurses up the
        // chain.
        int result = parent != null ? parent.hashCode() : 0;
        result = 31 * result + codecRegistry.hashCode();
        result = 31 * result + type.hashCode();
        return result;
    }
}
