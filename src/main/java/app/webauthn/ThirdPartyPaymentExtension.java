package app.webauthn;

import android.os.Parcel;
import android.os.Parcelable;

import app.signin.parcel.ObjectUtils;

/** Extension carrying a third-party payment flag. */
@safeparcel.ParcelSpec.Type(creator = "GoogleThirdPartyPaymentExtensionCreator")
public class ThirdPartyPaymentExtension extends safeparcel.ParcelableBase {
  @safeparcel.ParcelSpec.Field(id = 1, getter = "getThirdPartyPayment")
  @annotation.NonNull
  private final boolean thirdPartyPayment;

  /**
   * The flag is a primitive, so no precondition is needed and false is a valid value.
   */
  @safeparcel.ParcelSpec.Constructor
  public ThirdPartyPaymentExtension(@safeparcel.ParcelSpec.Param(id = 1) boolean thirdPartyPayment) {
    this.thirdPartyPayment = thirdPartyPayment;
  }

  public boolean isThirdPartyPayment() {
    return thirdPartyPayment;
  }

  @Override
  public boolean equals(@annotation.Nullable Object o) {
    if (!(o instanceof ThirdPartyPaymentExtension)) {
      return false;
    }
    ThirdPartyPaymentExtension other = (ThirdPartyPaymentExtension) o;
    // Equality compares only the flag, and hashCode hashes the same single field.
    return thirdPartyPayment == other.isThirdPartyPayment();
  }

  @Override
  public int hashCode() {
    return ObjectUtils.hash(thirdPartyPayment);
  }

  @annotation.NonNull
  public static final Parcelable.Creator<ThirdPartyPaymentExtension> CREATOR =
          new ThirdPartyPaymentExtensionCreator();

  @Override
  public void writeToParcel(@annotation.NonNull Parcel dest, int flags) {
    int start = safeparcel.ParcelWriter.beginObject(dest);
    // Written as field 1, which ThirdPartyPaymentExtensionCreator reads back.
    safeparcel.ParcelWriter.writeBoolean(dest, 1, isThirdPartyPayment());
    safeparcel.ParcelWriter.endObject(dest, start);
  }
}
