package app.signin.parcel;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import app.annotation.Keep;
import app.annotation.NonNull;
import app.annotation.Nullable;
import app.availability.Feature;
import app.safeparcel.ParcelAnnotations.IntField;
import app.safeparcel.ParcelAnnotations.ParcelClass;
import app.safeparcel.ParcelAnnotations.ParcelConstructor;
import app.safeparcel.ParcelAnnotations.ParcelField;
import app.safeparcel.ParcelAnnotations.ParcelParam;
import app.safeparcel.ParcelAnnotations.ParcelVersion;
import app.safeparcel.ParcelableBase;

@Keep
@ParcelClass(creator = "GetServiceRequestCreator")
@ParcelVersion(9)
public class GetServiceRequest extends ParcelableBase {
  @NonNull
  public static final Parcelable.Creator<GetServiceRequest> CREATOR = new GetServiceRequestCreator();
  /**
   * Shared zero-length defaults. With no elements, one instance can serve every request.
   */
  static final Scope[] EMPTY_SCOPES = new Scope[0];
  static final Feature[] EMPTY_FEATURES = new Feature[0];
  @IntField(id = 1)
  final int versionCode;
  @ParcelField(id = 2)
  final int apiVersion;
  @ParcelField(id = 3)
  final int sessionId;
  @ParcelField(id = 4)
  String packageName;
  @Nullable
  @ParcelField(id = 5)
  IBinder accountAccessorBinder;
  @ParcelField(defaultValueUnchecked = "GetServiceRequest.EMPTY_SCOPES", id = 6)
  Scope[] scopes;
  @ParcelField(defaultValueUnchecked = "new android.os.Bundle()", id = 7)
  Bundle extras;
  @Nullable
  @ParcelField(id = 8)
  Account account;
  @ParcelField(defaultValueUnchecked = "GetServiceRequest.EMPTY_FEATURES", id = 10)
  Feature[] features;
  @ParcelField(defaultValueUnchecked = "GetServiceRequest.EMPTY_FEATURES", id = 11)
  Feature[] optionalFeatures;
  @ParcelField(id = 12)
  final boolean allowHistory;
  @ParcelField(defaultValue = "0", id = 13)
  final int flags;
  @ParcelField(getter = "isRequestingTelemetryConfiguration", id = 14)
  boolean requestingTelemetryConfiguration;
  @Nullable
  @ParcelField(getter = "getAttributionTag", id = 15)
  private final String attributionTag;

  @ParcelConstructor
  GetServiceRequest(@ParcelParam(id = 1) int versionCode, @ParcelParam(id = 2) int apiVersion, @ParcelParam(id = 3) int sessionId, @ParcelParam(id = 4) String packageName, @Nullable @ParcelParam(id = 5) IBinder accountAccessorBinder, @ParcelParam(id = 6) Scope[] scopes, @ParcelParam(id = 7) Bundle extras, @Nullable @ParcelParam(id = 8) Account account, @ParcelParam(id = 10) Feature[] features, @ParcelParam(id = 11) Feature[] optionalFeatures, @ParcelParam(id = 12) boolean allowHistory, @ParcelParam(id = 13) int flags, @ParcelParam(id = 14) boolean requestingTelemetryConfiguration, @Nullable @ParcelParam(id = 15) String attributionTag) {
    // Null scopes, extras and feature arrays are replaced here, so these fields are non-null after
    // construction.
    if (scopes == null)
      scopes = EMPTY_SCOPES;
    if (extras == null)
      extras = new Bundle();
    if (features == null)
      features = EMPTY_FEATURES;
    if (optionalFeatures == null)
      optionalFeatures = EMPTY_FEATURES;
    this.versionCode = versionCode;
    this.apiVersion = apiVersion;
    this.sessionId = sessionId;
    // A package name equal to this literal is swapped for the literal itself.
    if ("com.google.android.gms".equals(packageName)) {
      this.packageName = "com.google.android.gms";
    } else {
      this.packageName = packageName;
    }
    if (versionCode < 2) {
      // Below version 2 the account is resolved from the accessor binder, which is not kept.
      this.account = (accountAccessorBinder != null) ? AccountUtils.fromAccessor(AccountAccessor.Stub.asInterface(accountAccessorBinder)) : null;
    } else {
      // From version 2 on, the binder and the account are both stored as received.
      this.accountAccessorBinder = accountAccessorBinder;
      this.account = account;
    }
    this.scopes = scopes;
    this.extras = extras;
    this.features = features;
    this.optionalFeatures = optionalFeatures;
    this.allowHistory = allowHistory;
    this.flags = flags;
    this.requestingTelemetryConfiguration = requestingTelemetryConfiguration;
    this.attributionTag = attributionTag;
  }

  @Keep
  @NonNull
  public Bundle getExtras() {
    // Non-null as built, since the constructor substitutes a new Bundle for null.
    return this.extras;
  }

  @Override
  public final void writeToParcel(@NonNull Parcel parcel, int writeFlags) {
    // Serialization lives in GetServiceRequestCreator. Its field ids must follow the annotations
    // here, which skip id 9.
    GetServiceRequestCreator.writeToParcel(this, parcel, writeFlags);
  }

  @Nullable
  public final String getAttributionTag() {
    return this.attributionTag;
  }
}
