package app.signin.parcel;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Writes and reads GetServiceRequest by the field ids of its annotations (1 to 8, 10 to 15).
 */
public final class GetServiceRequestCreator implements Parcelable.Creator<GetServiceRequest> {
  /**
   * Field ids must match the case labels in createFromParcel. Id 9 is never written, and the
   * reader skips any unknown id.
   */
  static void writeToParcel(GetServiceRequest request, Parcel parcel, int flags) {
    // Leaves room for the total length, which finishObjectHeader fills in once every field is
    // written.
    int header = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeInt(parcel, 1, request.versionCode);
    SafeParcelWriter.writeInt(parcel, 2, request.apiVersion);
    SafeParcelWriter.writeInt(parcel, 3, request.sessionId);
    // With writeNull false, a null value writes no field at all, and the reader keeps its default.
    SafeParcelWriter.writeString(parcel, 4, request.packageName, false);
    SafeParcelWriter.writeIBinder(parcel, 5, request.accountAccessorBinder, false);
    SafeParcelWriter.writeTypedArray(parcel, 6, request.scopes, flags, false);
    SafeParcelWriter.writeBundle(parcel, 7, request.extras, false);
    SafeParcelWriter.writeParcelable(parcel, 8, request.account, flags, false);
    SafeParcelWriter.writeTypedArray(parcel, 10, request.features, flags, false);
    SafeParcelWriter.writeTypedArray(parcel, 11, request.optionalFeatures, flags, false);
    SafeParcelWriter.writeBoolean(parcel, 12, request.allowHistory);
    SafeParcelWriter.writeInt(parcel, 13, request.flags);
    SafeParcelWriter.writeBoolean(parcel, 14, request.requestingTelemetryConfiguration);
    SafeParcelWriter.writeString(parcel, 15, request.getAttributionTag(), false);
    SafeParcelWriter.finishObjectHeader(parcel, header);
  }

  @Override
  public final GetServiceRequest createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    int versionCode = 0;
    int apiVersion = 0;
    int sessionId = 0;
    String packageName = null;
    IBinder accountAccessorBinder = null;
    // Absent fields keep these defaults, so scopes, features and extras are not null when their
    // field is missing.
    Scope[] scopes = GetServiceRequest.EMPTY_SCOPES;
    Bundle extras = new Bundle();
    Account account = null;
    Feature[] features = GetServiceRequest.EMPTY_FEATURES;
    Feature[] optionalFeatures = GetServiceRequest.EMPTY_FEATURES;
    boolean allowHistory = false;
    int flags = 0;
    boolean requestingTelemetryConfiguration = false;
    String attributionTag = null;
    // Fields may come in any order; a repeated id overwrites the earlier value.
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header)) {
        case 1:
          versionCode = SafeParcelReader.readInt(parcel, header);
          break;
        case 2:
          apiVersion = SafeParcelReader.readInt(parcel, header);
          break;
        case 3:
          sessionId = SafeParcelReader.readInt(parcel, header);
          break;
        case 4:
          packageName = SafeParcelReader.createString(parcel, header);
          break;
        case 5:
          accountAccessorBinder = SafeParcelReader.readIBinder(parcel, header);
          break;
        case 6:
          scopes = SafeParcelReader.createTypedArray(parcel, header, Scope.CREATOR);
          break;
        case 7:
          extras = SafeParcelReader.createBundle(parcel, header);
          break;
        case 8:
          account = SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
          break;
        // Ids jump from 8 to 10. An id 9 field is skipped by its length, like any unknown id.
        case 10:
          features = SafeParcelReader.createTypedArray(parcel, header, Feature.CREATOR);
          break;
        case 11:
          optionalFeatures = SafeParcelReader.createTypedArray(parcel, header, Feature.CREATOR);
          break;
        case 12:
          allowHistory = SafeParcelReader.readBoolean(parcel, header);
          break;
        case 13:
          flags = SafeParcelReader.readInt(parcel, header);
          break;
        case 14:
          requestingTelemetryConfiguration = SafeParcelReader.readBoolean(parcel, header);
          break;
        case 15:
          attributionTag = SafeParcelReader.createString(parcel, header);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
      }
    }
    // Fails if the fields did not end exactly at the length in the header.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new GetServiceRequest(versionCode, apiVersion, sessionId, packageName, accountAccessorBinder, scopes, extras,
        account, features, optionalFeatures, allowHistory, flags, requestingTelemetryConfiguration, attributionTag);
  }

  @Override
  public final GetServiceRequest[] newArray(int size) {
    // Required by Parcelable.Creator for arrays; the slots start null.
    return new GetServiceRequest[size];
  }
}
