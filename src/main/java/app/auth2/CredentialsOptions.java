/*
 * Wraps a Bundle of proxy options behind a package-private constructor, and toBundle hands out
 * only copies, so callers cannot change the stored keys. Equality compares bundle contents rather
 * than references, and EMPTY_OPTIONS wraps a fresh empty bundle.
 */
package app.auth2;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;
import common.PublicApi;
import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
@PublicApi
public final class CredentialsOptions implements Api.ApiOptions.Optional {
    private final Bundle bundle;
    @NonNull
    public static final CredentialsOptions EMPTY_OPTIONS = new CredentialsOptions(new Bundle(), null);

    CredentialsOptions(Bundle bundle, SyntheticAccessMarker syntheticAccessMarker) {
        this.bundle = bundle;
    }

    @NonNull
    public final Bundle toBundle() {
        // The copy has its own key set, so adding or removing keys leaves this instance alone; the
        // values themselves are shared.
        return new Bundle(this.bundle);
    }

    @Override // java.lang.Object
    public final boolean equals(@Nullable Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CredentialsOptions)) {
            return false;
        }
        return Objects.checkBundlesEquality(this.bundle, ((CredentialsOptions) obj).bundle);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Objects.hashCode(this.bundle);
    }
}
