/*
 * Describes a request for a service: caller versions, session, package name, account data, scopes,
 * extras, required and optional features, and several flags. The constructor is the single place
 * where values are normalized. Null arrays and extras are swapped for empty defaults, and below
 * version 2 the account is taken from the accessor binder. Writing is handed to
 * GetServiceRequestCreator, so the field ids here must stay in step with that class.
 */
package app.signin.parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Keep stops code shrinkers from removing or renaming the class.
 */
@Keep
@SafeParcelable.Class(creator = "GetServiceRequestCreator")
@SafeParcelable.VersionField(id = 9)
public class GetServiceRequest extends AbstractSafeParcelable {
  @NonNull
  public static final Parcelable.Creator<GetServiceRequest> CREATOR = new GetServiceRequestCreator();
  /**
   * Shared empty arrays used as defaults, so the scope and feature fields never end up null after
   * construction.
   */
  static final Scope[] EMPTY_SCOPES = new Scope[0];
  static final Feature[] EMPTY_FEATURES = new Feature[0];
  @SafeParcelable.Field(id = 1)
  final int versionCode;
  @SafeParcelable.Field(id = 2)
  final int apiVersion;
  @SafeParcelable.Field(id = 3)
  final int sessionId;
  @SafeParcelable.Field(id = 4)
  String packageName;
  @Nullable
  @SafeParcelable.Field(id = 5)
  IBinder accountAccessorBinder;
  @SafeParcelable.Field(defaultValueUnchecked = "GetServiceRequest.EMPTY_SCOPES", id = 6)
  Scope[] scopes;
  @SafeParcelable.Field(defaultValueUnchecked = "new android.os.Bundle()", id = 7)
  Bundle extras;
  @Nullable
  @SafeParcelable.Field(id = 8)
  Account account;
  @SafeParcelable.Field(defaultValueUnchecked = "GetServiceRequest.EMPTY_FEATURES", id = 10)
  Feature[] features;
  @SafeParcelable.Field(defaultValueUnchecked = "GetServiceRequest.EMPTY_FEATURES", id = 11)
  Feature[] optionalFeatures;
  @SafeParcelable.Field(id = 12)
  final boolean allowHistory;
  @SafeParcelable.Field(defaultValue = "0", id = 13)
  final int flags;
  @SafeParcelable.Field(getter = "isRequestingTelemetryConfiguration", id = 14)
  boolean requestingTelemetryConfiguration;
  @Nullable
  @SafeParcelable.Field(getter = "getAttributionTag", id = 15)
  private final String attributionTag;

  @SafeParcelable.Constructor
  GetServiceRequest(@SafeParcelable.Param(id = 1) int versionCode, @SafeParcelable.Param(id = 2) int apiVersion, @SafeParcelable.Param(id = 3) int sessionId, @SafeParcelable.Param(id = 4) String packageName, @Nullable @SafeParcelable.Param(id = 5) IBinder accountAccessorBinder, @SafeParcelable.Param(id = 6) Scope[] scopes, @SafeParcelable.Param(id = 7) Bundle extras, @Nullable @SafeParcelable.Param(id = 8) Account account, @SafeParcelable.Param(id = 10) Feature[] features, @SafeParcelable.Param(id = 11) Feature[] optionalFeatures, @SafeParcelable.Param(id = 12) boolean allowHistory, @SafeParcelable.Param(id = 13) int flags, @SafeParcelable.Param(id = 14) boolean requestingTelemetryConfiguration, @Nullable @SafeParcelable.Param(id = 15) String attributionTag) {
    // Nulls from a parcel that lacks these fields are replaced, so getExtras and the array fields
    // never return null.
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
    // A matching name is stored as the string literal itself; the content is the same either way.
    if ("com.google.android.gms".equals(packageName)) {
      this.packageName = "com.google.android.gms";
    } else {
      this.packageName = packageName;
    }
    // At versionCode 1 the account argument is ignored and accountAccessorBinder stays null. A
    // null binder then gives a null account. From version 2 both values are stored as given.
    if (versionCode < 2) {
      // Below version 2 the account is resolved from the accessor binder, which is not kept.
      this.account = (accountAccessorBinder != null) ? com.google.android.gms.common.internal.AccountAccessor.getAccountBinderSafe(com.google.android.gms.common.internal.IAccountAccessor.Stub.asInterface(accountAccessorBinder)) : null;
    } else {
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

  /**
   * Never null, because the constructor substitutes a new Bundle for a null one.
   */
  @Keep
  @NonNull
  public Bundle getExtras() {
    return this.extras;
  }

  @Override
  public final void writeToParcel(@NonNull Parcel parcel, int writeFlags) {
    // Serialization lives in the creator, so field order and ids are defined there.
    GetServiceRequestCreator.writeToParcel(this, parcel, writeFlags);
  }

  /**
   * Named as the getter for field 15, so the creator reads the private field through it.
   */
  @Nullable
  public final String getAttributionTag() {
    return this.attributionTag;
  }
}
