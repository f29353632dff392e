/*
 * Immutable record of a user id byte array, a name, an optional icon string and a display name,
 * parceled under ids 2 to 5 with id 1 reserved. The constructor enforces a non-null id, name and
 * display name. PublicKeyCredentialUserEntityCreator passes it the values read back from a parcel.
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

import java.util.Arrays;

@SafeParcelable.Class(creator = "PublicKeyCredentialUserEntityCreator")
@SafeParcelable.Reserved(1)
public class PublicKeyCredentialUserEntity extends AbstractSafeParcelable {
	@NonNull public static final Parcelable.Creator<PublicKeyCredentialUserEntity> CREATOR = new PublicKeyCredentialUserEntityCreator();
	@NonNull @SafeParcelable.Field(getter = "getId", id = 2) private final byte[] userId;
	@NonNull @SafeParcelable.Field(getter = "getName", id = 3) private final String name;
	@Nullable @SafeParcelable.Field(getter = "getIcon", id = 4) private final String icon;
	@NonNull @SafeParcelable.Field(getter = "getDisplayName", id = 5) private final String displayName;

	@SafeParcelable.Constructor
	public PublicKeyCredentialUserEntity(@NonNull @SafeParcelable.Param(id = 2) byte[] userId, @NonNull @SafeParcelable.Param(id = 3) String name, @NonNull @SafeParcelable.Param(id = 4) String icon, @NonNull @SafeParcelable.Param(id = 5) String displayName) {
		// userId, name and displayName each throw NullPointerException when null. icon is stored
		// as given and may be null, and getIcon, equals and writeToParcel all allow for that.
		this.userId = Preconditions.checkNotNull(userId);
		this.name = Preconditions.checkNotNull(name);
		this.icon = icon;
		this.displayName = Preconditions.checkNotNull(displayName);
	}

	@Nullable public String getIcon() {
		return this.icon;
	}

	@NonNull public byte[] getId() {
		return this.userId;
	}

	@NonNull public String getName() {
		return this.name;
	}

	@NonNull public String getDisplayName() {
		return this.displayName;
	}

	@Override
	public boolean equals(@NonNull Object o) {
		if (!(o instanceof PublicKeyCredentialUserEntity)) {
			return false;
		} else {
			PublicKeyCredentialUserEntity other = (PublicKeyCredentialUserEntity)o;
			// userId is compared by array content. The strings go through Objects.equal, so a null
			// icon equals only another null icon.
			return Arrays.equals(this.userId, other.userId) &&
					Objects.equal(this.name, other.name) &&
					Objects.equal(this.icon, other.icon) &&
					Objects.equal(this.displayName, other.displayName);
		}
	}

	@Override
	public int hashCode() {
		// Hashes the id by content to stay consistent with the content comparison in equals.
		return Objects.hashCode(Arrays.hashCode(this.userId), this.name, this.icon, this.displayName);
	}

	@Override
	public void writeToParcel(@NonNull Parcel parcel, int i) {
		int a = SafeParcelWriter.beginObjectHeader(parcel);
		SafeParcelWriter.writeByteArray(parcel, 2, getId(), false);
		SafeParcelWriter.writeString(parcel, 3, getName(), false);
		// With writeNull false, a null icon writes no entry for id 4, and the creator then leaves
		// icon null when reading.
		SafeParcelWriter.writeString(parcel, 4, getIcon(), false);
		SafeParcelWriter.writeString(parcel, 5, getDisplayName(), false);
		SafeParcelWriter.finishObjectHeader(parcel, a);
	}
}
