package app.webauthn;

import com.google.android.gms.fido.fido2.api.common.TokenBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;

/**
 * Base for credential parcelables; toByteArray serializes through the subclass's writeToParcel.
 * Only getChallenge is declared non-null, and the other accessors may return null.
 */
public abstract class AbstractPublicKeyCredential extends AbstractSafeParcelable {
   @NonNull public byte[] toByteArray() {
      return SafeParcelableSerializer.serializeToBytes(this);
   }

   @Nullable public abstract AuthenticationExtensions getAuthenticationExtensions();

   @NonNull public abstract byte[] getChallenge();

   @Nullable public abstract Integer getRequestId();

   @Nullable public abstract Double getTimeoutSeconds();

   @Nullable public abstract TokenBinding getTokenBinding();
}
