/*
 * Rebuilds a MultiFactorInfoListHolder from a safe-parcel by walking the fields inside the object
 * header. It reads the phone list from field 1 and the TOTP list from field 2, and skips any other
 * field id.
 */
package auth;

import android.os.Parcel;
import android.os.Parcelable;

import authapi.PhoneMultiFactorInfo;
import authapi.TotpMultiFactorInfo;

import java.util.List;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class MultiFactorInfoListCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Returns the end position of this object's data, which bounds the read loop and the final end
    // check.
    int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
    List<PhoneMultiFactorInfo> phoneMultiFactorInfoList = null;
    List<TotpMultiFactorInfo> totpMultiFactorInfoList = null;
    while (parcel.dataPosition() < validateObjectHeader) {
      int readHeader = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(readHeader)) {
        case 1:
          phoneMultiFactorInfoList =
              SafeParcelReader.createTypedList(parcel, readHeader, PhoneMultiFactorInfo.CREATOR);
          break;
        case 2:
          totpMultiFactorInfoList =
              SafeParcelReader.createTypedList(parcel, readHeader, TotpMultiFactorInfo.CREATOR);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, readHeader);
          break;
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
    // A list stays null if its field was absent; the holder constructor turns null into an empty
    // list.
    return new MultiFactorInfoListHolder(phoneMultiFactorInfoList, totpMultiFactorInfoList);
  }

  @Override
  public final Object[] newArray(int i) {
    return new MultiFactorInfoListHolder[i];
  }
}
