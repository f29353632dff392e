/*
 * Holds one immutable API key record made of an ObjectId id, an optional secret value, a name and
 * an enabled flag. Equality and hashing compare all four fields, so two keys match only when every
 * field matches.
 */
package auth2;

import org.jetbrains.annotations.Nullable;

import org.bson.types.ObjectId;

import java.util.Objects;

public class ApiKey {

    private final ObjectId id;

    private final String value;

    private final String name;

    private final boolean enabled;

    /**
     * Package-private, so only code in this package can create keys. The value may be null, but id
     * and name must be non-null because equals and hashCode call methods on them directly.
     */
    ApiKey(final ObjectId id, @Nullable final String value, final String name, final boolean enabled) {
        this.id = id;
        this.value = value;
        this.name = name;
        this.enabled = enabled;
    }

    public ObjectId getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Nullable
    public String getValue() {
        return value;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final ApiKey apiKey = (ApiKey) o;

        if (enabled != apiKey.enabled) return false;
        if (!id.equals(apiKey.id)) return false;
        // Objects.equals is used for the nullable value, so two keys that both lack a value still
        // compare equal here.
        if (!Objects.equals(value, apiKey.value)) return false;
        return name.equals(apiKey.name);
    }

    @Override
    public int hashCode() {
        int result = id.hashCode();
        // Objects.hashCode gives 0 for a null value, which keeps hashCode consistent with the
        // null-tolerant check in equals.
        result = 31 * result + Objects.hashCode(value);
        result = 31 * result + name.hashCode();
        result = 31 * result + (enabled ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // The output includes the raw value field, so printing or logging a key shows its secret.
        return "ApiKey{" +
                "id=" + id +
                ", value='" + value + '\'' +
                ", name='" + name + '\'' +
                ", enabled=" + enabled +
                '}';
    }
}
