package app.signin.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.annotation.Nullable;
import app.availability.ConnectionResult;
import app.safeparcel.ParcelAnnotations.IntField;
import app.safeparcel.ParcelAnnotations.ParcelClass;
import app.safeparcel.ParcelAnnotations.ParcelConstructor;
import app.safeparcel.ParcelAnnotations.ParcelField;
import app.safeparcel.ParcelAnnotations.ParcelParam;
import app.safeparcel.ParcelWriter;
import app.safeparcel.ParcelableBase;

/**
 * Read back by ResolveAccountResponseCreator, which must use the same field ids 1 to 5 that
 * writeToParcel writes.
 */
@ParcelClass(creator = "ResolveAccountResponseCreator")
public final class ResolveAccountResponse extends ParcelableBase {
  public static final Parcelable.Creator<ResolveAccountResponse> CREATOR = new ResolveAccountResponseCreator();

  @IntField(id = 1)
  final int versionCode;

  @Nullable
  @ParcelField(id = 2)
  final IBinder accountAccessorBinder;

  @ParcelField(getter = "getConnectionResult", id = 3)
  private final ConnectionResult connectionResult;

  @ParcelField(getter = "getSaveDefaultAccount", id = 4)
  private final boolean saveDefaultAccount;

  @ParcelField(getter = "isFromCrossClientAuth", id = 5)
  private final boolean fromCrossClientAuth;

  @ParcelConstructor
  ResolveAccountResponse(@ParcelParam(id = 1) int versionCode, @Nullable @ParcelParam(id = 2) IBinder accountAccessorBinder, @ParcelParam(id = 3) ConnectionResult connectionResult, @ParcelParam(id = 4) boolean saveDefaultAccount, @ParcelParam(id = 5) boolean fromCrossClientAuth) {
    this.versionCode = versionCode;
    this.accountAccessorBinder = accountAccessorBinder;
    this.connectionResult = connectionResult;
    this.saveDefaultAccount = saveDefaultAccount;
    this.fromCrossClientAuth = fromCrossClientAuth;
  }

  public final ConnectionResult getConnectionResult() {
    return this.connectionResult;
  }

  @Nullable
  public final AccountAccessor getAccountAccessor() {
    // A null binder gives null. Otherwise the binder is wrapped again on every call, not cached.
    return (this.accountAccessorBinder == null) ? null : AccountAccessor.Stub.asInterface(this.accountAccessorBinder);
  }

  public final boolean getSaveDefaultAccount() {
    return this.saveDefaultAccount;
  }

  public final boolean isFromCrossClientAuth() {
    return this.fromCrossClientAuth;
  }

  /**
   * Equality looks only at the connection result and the accessor. versionCode and both flags are
   * ignored.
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
    return (this.connectionResult.equals(resolveAccountResponse.connectionResult) && ObjectUtils.equal(getAccountAccessor(), resolveAccountResponse.getAccountAccessor()));
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // finishHeader closes the block opened here. The creator reads fields only until that block's
    // end.
    int header = ParcelWriter.beginHeader(parcel);
    ParcelWriter.writeInt(parcel, 1, this.versionCode);
    ParcelWriter.writeBinder(parcel, 2, this.accountAccessorBinder, false);
    ParcelWriter.writeParcelable(parcel, 3, this.connectionResult, flags, false);
    ParcelWriter.writeBoolean(parcel, 4, this.saveDefaultAccount);
    ParcelWriter.writeBoolean(parcel, 5, this.fromCrossClientAuth);
    ParcelWriter.finishHeader(parcel, header);
  }
}
