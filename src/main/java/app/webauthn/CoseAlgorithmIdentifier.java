/*
 * Wraps a COSE algorithm id provider and resolves plain integers to one. forCoseValue searches
 * CoseAlgorithm and then CoseSignatureAlgorithm, and the resulting identifier compares and parcels
 * by its integer value. writeToParcel writes that integer alone, and CREATOR supplies the reading
 * side.
 */
package app.webauthn;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;

/** A representation of a COSE algorithm identifier. */
public class CoseAlgorithmIdentifier implements Parcelable {
  @androidx.annotation.NonNull private final AlgorithmIdProvider algorithm;

  @androidx.annotation.NonNull
  public static final Parcelable.Creator<CoseAlgorithmIdentifier> CREATOR =
          new AlgorithmIdentifierCreator();

  CoseAlgorithmIdentifier(@androidx.annotation.NonNull AlgorithmIdProvider algorithm) {
    // checkNotNull throws a NullPointerException on a null provider, so algorithm is never null
    // afterwards.
    this.algorithm = Preconditions.checkNotNull(algorithm);
  }

  /**
   * Get a CoseAlgorithmIdentifier based on its integer value.
   *
   * @param coseValue the COSE algorithm identifier value
   * @return CoseAlgorithmIdentifier
   * @throws UnsupportedAlgorithmException if the algorithm is not supported for COSE.
   */
  @androidx.annotation.NonNull
  public static CoseAlgorithmIdentifier forCoseValue(int coseValue)
          throws UnsupportedAlgorithmException {
    AlgorithmIdProvider algorithm = null;

    // The legacy RS1 value is checked first and is mapped to the RS1 constant rather than to
    // LEGACY_RS1 itself.
    if (coseValue == CoseAlgorithm.LEGACY_RS1.getValue()) {
      algorithm = CoseAlgorithm.RS1;
    } else {
      // The first constant whose value matches is taken, and CoseSignatureAlgorithm is searched
      // only when no CoseAlgorithm constant matches, so -260 yields ED256 only if CoseAlgorithm
      // has no constant with -260.
      for (CoseAlgorithm a : CoseAlgorithm.values()) {
        if (a.getValue() == coseValue) {
          algorithm = a;
          break;
        }
      }

      if (algorithm == null) {
        for (CoseSignatureAlgorithm a : CoseSignatureAlgorithm.values()) {
          if (a.getValue() == coseValue) {
            algorithm = a;
            break;
          }
        }
      }

      if (algorithm == null) {
        throw new UnsupportedAlgorithmException(coseValue);
      }
    }
    return new CoseAlgorithmIdentifier(algorithm);
  }

  public int getCoseValue() {
    return algorithm.getValue();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public boolean equals(@androidx.annotation.NonNull Object obj) {
    if (!(obj instanceof CoseAlgorithmIdentifier)) {
      return false;
    }
    // Two identifiers are equal whenever their integer values match, even if they wrap different
    // provider constants.
    return ((CoseAlgorithmIdentifier) obj).algorithm.getValue() == algorithm.getValue();
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(algorithm);
  }

  @Override
  public void writeToParcel(@androidx.annotation.NonNull Parcel dest, int flags) {
    dest.writeInt(algorithm.getValue());
  }

  /**
   * Exception thrown when an algorithm identifier is not supported by {@link
   * CoseAlgorithmIdentifier#forCoseValue(int)}.
   */
  public static class UnsupportedAlgorithmException extends Exception {
    public UnsupportedAlgorithmException(int coseValue) {
      super("Algorithm with COSE value " + coseValue + " not supported");
    }
  }
}
