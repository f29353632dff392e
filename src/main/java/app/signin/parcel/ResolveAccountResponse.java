/*
 * Carries the answer to an account resolution: a version code, an optional account accessor
 * binder, a connection result and two booleans. It writes them under ids 1 to 5, and
 * ResolveAccountResponseCreator reads them back by the same ids. Callers get the binder as an
 * accessor interface through getAccountAccessor. Equality looks only at the connection result and
 * that accessor.
 */
package app.signin.parcel;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

@SafeParcelable.Class(creator = "ResolveAccountResponseCreator")
public final class ResolveAccountResponse extends AbstractSafeParcelable {
  /**
   * Reads parcels back into this class using the ids written in writeToParcel.
   */
  public static final Parcelable.Creator<ResolveAccountResponse> CREATOR = new ResolveAccountResponseCreator();

  @SafeParcelable.Field(id = 1)
  final int versionCode;

  @Nullable
  @SafeParcelable.Field(id = 2)
  final IBinder accountAccessorBinder;

  /**
   * Private fields are exposed to the parcel code through the getters named in these annotations.
   */
  @SafeParcelable.Field(getter = "getConnectionResult", id = 3)
  private final ConnectionResult connectionResult;

  @SafeParcelable.Field(getter = "getSaveDefaultAccount", id = 4)
  private final boolean saveDefaultAccount;

  @SafeParcelable.Field(getter = "isFromCrossClientAuth", id = 5)
  private final boolean fromCrossClientAuth;

  @SafeParcelable.Constructor
  ResolveAccountResponse(@SafeParcelable.Param(id = 1) int versionCode, @Nullable @SafeParcelable.Param(id = 2) IBinder accountAccessorBinder, @SafeParcelable.Param(id = 3) ConnectionResult connectionResult, @SafeParcelable.Param(id = 4) boolean saveDefaultAccount, @SafeParcelable.Param(id = 5) boolean fromCrossClientAuth) {
    this.versionCode = versionCode;
    this.accountAccessorBinder = accountAccessorBinder;
    this.connectionResult = connectionResult;
    this.saveDefaultAccount = saveDefaultAccount;
    this.fromCrossClientAuth = fromCrossClientAuth;
  }

  public final ConnectionResult getConnectionResult() {
    return this.connectionResult;
  }

  /**
   * A null binder gives null; otherwise Stub.asInterface wraps it on every call instead of caching
   * the result.
   */
  @Nullable
  public final com.google.android.gms.common.internal.IAccountAccessor getAccountAccessor() {
    return (this.accountAccessorBinder == null) ? null : com.google.android.gms.common.internal.IAccountAccessor.Stub.asInterface(this.accountAccessorBinder);
  }

  public final boolean getSaveDefaultAccount() {
    return this.saveDefaultAccount;
  }

  public final boolean isFromCrossClientAuth() {
    return this.fromCrossClientAuth;
  }

  /**
   * Only connectionResult and the accessor are compared, so responses that differ only in
   * versionCode or the two booleans are equal. This object's connectionResult must be non-null,
   * since equals is called on it directly.
   */
  @Override
  public final boolean equals(@Nullable Object other) {
    if (other == null)
      return false;
    if (this == other)
      return true;
    if (!(other instanceof ResolveAccountResponse))
      return false;
    ResolveAccountResponse resolveAccountResponse = (ResolveAccountResponse)other;
    return (this.connectionResult.equals(resolveAccountResponse.connectionResult) && Objects.equal(getAccountAccessor(), resolveAccountResponse.getAccountAccessor()));
  }

  /**
   * Ids 1 to 5 match the cases in ResolveAccountResponseCreator. A null binder or connection
   * result is omitted because of the false flags, and the reader then leaves it null.
   */
  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    int header = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeInt(parcel, 1, this.versionCode);
    SafeParcelWriter.writeIBinder(parcel, 2, this.accountAccessorBinder, false);
    SafeParcelWriter.writeParcelable(parcel, 3, this.connectionResult, flags, false);
    SafeParcelWriter.writeBoolean(parcel, 4, this.saveDefaultAccount);
    SafeParcelWriter.writeBoolean(parcel, 5, this.fromCrossClientAuth);
    SafeParcelWriter.finishObjectHeader(parcel, header);
  }
}
