/*
 * Wraps the thirdPartyPayment boolean as safe-parcel field 1, exposes it through
 * isThirdPartyPayment, and compares and hashes by that flag; writeToParcel and
 * ThirdPartyPaymentExtensionCreator write and read the same id.
 */
package app.webauthn;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;

/** Extension carrying a third-party payment flag. */
@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Class(creator = "GoogleThirdPartyPaymentExtensionCreator")
public class ThirdPartyPaymentExtension extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
  @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(id = 1, getter = "getThirdPartyPayment")
  @androidx.annotation.NonNull
  private final boolean thirdPartyPayment;

  @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Constructor
  public ThirdPartyPaymentExtension(@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 1) boolean thirdPartyPayment) {
    this.thirdPartyPayment = thirdPartyPayment;
  }

  public boolean isThirdPartyPayment() {
    return thirdPartyPayment;
  }

  @Override
  public boolean equals(@androidx.annotation.Nullable Object o) {
    if (!(o instanceof ThirdPartyPaymentExtension)) {
      return false;
    }
    ThirdPartyPaymentExtension other = (ThirdPartyPaymentExtension) o;
    // Reads the other side through its getter, which returns the same field, so equality rests on
    // the flag alone.
    return thirdPartyPayment == other.isThirdPartyPayment();
  }

  @Override
  public int hashCode() {
    // Hashing the boxed flag gives equal instances equal hashes.
    return Objects.hashCode(thirdPartyPayment);
  }

  @androidx.annotation.NonNull
  public static final Parcelable.Creator<ThirdPartyPaymentExtension> CREATOR =
          new ThirdPartyPaymentExtensionCreator();

  @Override
  public void writeToParcel(@androidx.annotation.NonNull Parcel dest, int flags) {
    int start = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(dest);
    // The field is written for false as well, so a reader sees an explicit value instead of its
    // default.
    com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeBoolean(dest, 1, isThirdPartyPayment());
    com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(dest, start);
  }
}
