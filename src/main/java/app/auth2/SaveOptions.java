/*
 * Holds an immutable set of save options copied out of a SaveOptionsBuilder at construction.
 * toBundle writes three keys, equals and hashCode use the force-dialog flag and log session id,
 * and the static accessors let SaveOptionsBuilder rebuild a copy of an existing instance.
 */
package app.auth2;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

@Deprecated
public final class SaveOptions implements Api.ApiOptions.Optional {
    /**
     * DEFAULT comes from a fresh builder, so forceSaveDialog is false and logSessionId is null.
     */
    public static final SaveOptions DEFAULT = new SaveOptions(new SaveOptionsBuilder());
    private final String consumerPackage = null;
    private final boolean forceSaveDialog;
    @Nullable
    private final String logSessionId;

    public SaveOptions(SaveOptionsBuilder saveOptionsBuilder) {
        // Unboxing throws NullPointerException if the builder's Boolean field was set to null.
        this.forceSaveDialog = saveOptionsBuilder.forceSaveDialog.booleanValue();
        this.logSessionId = saveOptionsBuilder.logSessionId;
    }

    // The consumer package is never set, so this always yields null.
    static String getConsumerPackage(SaveOptions saveOptions) {
        String str = saveOptions.consumerPackage;
        return null;
    }

    static String getLogSessionId(SaveOptions saveOptions) {
        return saveOptions.logSessionId;
    }

    static boolean isForceSaveDialog(SaveOptions saveOptions) {
        return saveOptions.forceSaveDialog;
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        // The key is written even with a null value, so the bundle always holds all three keys.
        bundle.putString("consumer_package", null);
        bundle.putBoolean("force_save_dialog", this.forceSaveDialog);
        bundle.putString("log_session_id", this.logSessionId);
        return bundle;
    }

    @Override // java.lang.Object
    public final boolean equals(@Nullable Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SaveOptions)) {
            return false;
        }
        SaveOptions saveOptions = (SaveOptions) obj;
        // The first term compares two nulls and is always true, so equality rests only on the flag
        // and the session id.
        return Objects.equal(null, null) && this.forceSaveDialog == saveOptions.forceSaveDialog && Objects.equal(this.logSessionId, saveOptions.logSessionId);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The constant null keeps the hash in step with equals: equal flags and session ids give
        // equal hashes.
        return Objects.hashCode(null, Boolean.valueOf(this.forceSaveDialog), this.logSessionId);
    }
}
