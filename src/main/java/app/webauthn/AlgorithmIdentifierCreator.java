/*
 * Rebuilds a CoseAlgorithmIdentifier from one bare int read from a parcel. No safe-parcel object
 * header surrounds the value.
 */
package app.webauthn;

import android.os.Parcel;
import android.os.Parcelable;

final class AlgorithmIdentifierCreator implements Parcelable.Creator {
  AlgorithmIdentifierCreator() {
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int coseValue = parcel.readInt();
    try {
      return CoseAlgorithmIdentifier.forCoseValue(coseValue);
    } catch (CoseAlgorithmIdentifier.UnsupportedAlgorithmException e) {
      // forCoseValue may reject the number with a checked exception, which createFromParcel cannot
      // declare, so it is rethrown unchecked and aborts the read.
      throw new RuntimeException(e);
    }
  }

  @Override
  public final Object[] newArray(int size) {
    return new CoseAlgorithmIdentifier[size];
  }
}
