package app.webauthn;

import android.os.Parcel;
import android.os.Parcelable;

public final class ThirdPartyPaymentExtensionCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = safeparcel.ParcelReader.readObjectHeader(parcel);
    // If field 1 is absent, the flag defaults to false.
    boolean thirdPartyPayment = false;
    while (parcel.dataPosition() < end) {
      int header = safeparcel.ParcelReader.readFieldHeader(parcel);
      switch (safeparcel.ParcelReader.getFieldId(header)) {
        case 1:
          thirdPartyPayment = safeparcel.ParcelReader.readBoolean(parcel, header);
          break;
        // Unknown field ids are skipped so that extra fields from other writers do not break
        // reading.
        default:
          safeparcel.ParcelReader.skipField(parcel, header);
          break;
      }
    }
    safeparcel.ParcelReader.ensureAtEnd(parcel, end);
    return new ThirdPartyPaymentExtension(thirdPartyPayment);
  }

  @Override
  public final Object[] newArray(int size) {
    return new ThirdPartyPaymentExtension[size];
  }
}
