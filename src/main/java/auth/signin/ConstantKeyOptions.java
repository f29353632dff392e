/*
 * Acts as an API options marker with no state: every instance equals every other, and all share
 * one hash taken from the class, so any two are interchangeable as keys.
 */
package auth.signin;

import androidx.annotation.Nullable;
import com.google.android.gms.common.internal.Objects;

public final class ConstantKeyOptions implements com.google.android.gms.common.api.Api.ApiOptions.Optional {
    @Override // java.lang.Object
    public final boolean equals(@Nullable Object obj) {
        return (obj instanceof ConstantKeyOptions);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Objects.hashCode(ConstantKeyOptions.class);
    }
}
