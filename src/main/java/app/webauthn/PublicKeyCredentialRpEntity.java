/*
 * Describes a relying party by id, name and optional icon, all strings, and parcels them at ids 2
 * to 4. The constructor rejects a null id or name. PublicKeyCredentialRpEntityCreator reads the
 * same ids back into this constructor, so a parcel missing either required string fails on read.
 */
package app.webauthn;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@SafeParcelable.Class(creator = "PublicKeyCredentialRpEntityCreator")
@SafeParcelable.Reserved({1})
public class PublicKeyCredentialRpEntity extends AbstractSafeParcelable {
  @NonNull
  public static final Parcelable.Creator<PublicKeyCredentialRpEntity> CREATOR = new PublicKeyCredentialRpEntityCreator();
  @NonNull
  @SafeParcelable.Field(
          getter = "getId",
          id = 2
  )
  private final String id;
  @NonNull
  @SafeParcelable.Field(
          getter = "getName",
          id = 3
  )
  private final String name;
  @Nullable
  @SafeParcelable.Field(
          getter = "getIcon",
          id = 4
  )
  private final String icon;

  // The icon may be null, while a null id or name fails in checkNotNull.
  @SafeParcelable.Constructor
  public PublicKeyCredentialRpEntity(@NonNull @SafeParcelable.Param(id = 2) String id, @NonNull @SafeParcelable.Param(id = 3) String name, @Nullable @SafeParcelable.Param(id = 4) String icon) {
    this.id = Preconditions.checkNotNull(id);
    this.name = Preconditions.checkNotNull(name);
    this.icon = icon;
  }

  @Nullable
  public String getIcon() {
    return this.icon;
  }

  @NonNull
  public String getId() {
    return this.id;
  }

  @NonNull
  public String getName() {
    return this.name;
  }

  @Override
  public boolean equals(@NonNull Object obj) {
    if (!(obj instanceof PublicKeyCredentialRpEntity)) {
      return false;
    } else {
      PublicKeyCredentialRpEntity other = (PublicKeyCredentialRpEntity)obj;
      // Returns false as soon as any of the three fields differs, and Objects.equal lets two null
      // icons match.
      return !Objects.equal(this.id, other.id) || !Objects.equal(this.name, other.name) || !Objects.equal(this.icon, other.icon) ? false : true;
    }
  }

  @Override
  public int hashCode() {
    // Hashes the same three fields that equals compares, so equal entities share a hash.
    return Objects.hashCode(this.id, this.name, this.icon);
  }

  @Override
  public void writeToParcel(@NonNull Parcel parcel, int flags) {
    int header = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeString(parcel, 2, this.getId(), false);
    SafeParcelWriter.writeString(parcel, 3, this.getName(), false);
    // Because the last argument is false, a null icon is left out of the parcel, and the reader
    // then keeps its default of null.
    SafeParcelWriter.writeString(parcel, 4, this.getIcon(), false);
    SafeParcelWriter.finishObjectHeader(parcel, header);
  }
}
