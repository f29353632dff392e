/*
 * Describes a pending profile update: a new display name or photo, or a request to remove either
 * one. The builder records values or removal flags and turns the photo Uri into a string on
 * build(). The constructor parses that string back into a Uri that is kept only in memory.
 * writeToParcel writes ids 2 to 5, and id 1 is reserved and unused.
 */
package app.auth;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Class(creator="UserProfileChangeRequestCreator")
@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Reserved({1})
public class UserProfileChangeRequest
  extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
{
  @NonNull
  public static final Parcelable.Creator<UserProfileChangeRequest> CREATOR = new UserProfileChangeRequestCreator();
  @Nullable
  @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(getter="getDisplayName", id=2)
  private String displayName;
  @Nullable
  @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(getter="getPhotoUrl", id=3)
  private String photoUrl;
  @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(getter="shouldRemoveDisplayName", id=4)
  private boolean removeDisplayName;
  @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(getter="shouldRemovePhotoUri", id=5)
  private boolean removePhotoUri;
  // Has no field annotation, so it is never written to the parcel; the constructor rebuilds it
  // from photoUrl every time an instance is created.
  @Nullable
  private Uri photoUri;
  
  @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Constructor
  UserProfileChangeRequest(@Nullable @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id=2) String displayName, @Nullable @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id=3) String photoUrl, @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id=4) boolean removeDisplayName, @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id=5) boolean removePhotoUri)
  {
    this.displayName = displayName;
    this.photoUrl = photoUrl;
    this.removeDisplayName = removeDisplayName;
    this.removePhotoUri = removePhotoUri;
    // A null or empty string gives no Uri; for example "" yields null rather than a parsed empty
    // Uri.
    photoUri = TextUtils.isEmpty(photoUrl) ? null : Uri.parse(photoUrl);
  }
  
  @Nullable
  public Uri getPhotoUri()
  {
    return photoUri;
  }
  
  public final boolean shouldRemoveDisplayName()
  {
    return removeDisplayName;
  }
  
  @Nullable
  public String getDisplayName()
  {
    return displayName;
  }
  
  @Override
  public void writeToParcel(@NonNull Parcel parcel, int flags)
  {
    int headerStart = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(parcel);
    com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(parcel, 2, getDisplayName(), false);
    // Writes the string form rather than photoUri, matching the constructor's @Param id 3.
    com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(parcel, 3, photoUrl, false);
    com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeBoolean(parcel, 4, removeDisplayName);
    com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeBoolean(parcel, 5, removePhotoUri);
    com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(parcel, headerStart);
  }
  
  @Nullable
  public final String getPhotoUrl()
  {
    return photoUrl;
  }
  
  public final boolean shouldRemovePhotoUri()
  {
    return removePhotoUri;
  }
  
  // Uses the implicit public constructor, so every field starts as null or false.
  public static class UserProfileChangeRequestBuilder
  {
    @Nullable
    private String displayName;
    @Nullable
    private Uri photoUri;
    private boolean removeDisplayName;
    private boolean removePhotoUri;
    
    @NonNull
    public UserProfileChangeRequest build()
    {
      // The Uri is turned into text here and parsed again in the constructor, so getPhotoUri on
      // the result returns a re-parsed Uri, not the object that was passed in.
      String photoUrl = null;
      if (photoUri != null) {
        photoUrl = photoUri.toString();
      }
      return new UserProfileChangeRequest(displayName, photoUrl, removeDisplayName, removePhotoUri);
    }
    
    @com.google.android.gms.common.internal.ShowFirstParty
    @Nullable
    public String getDisplayName()
    {
      return displayName;
    }
    
    @com.google.android.gms.common.internal.ShowFirstParty
    @Nullable
    public Uri getPhotoUri()
    {
      return photoUri;
    }
    
    // A null name marks the display name for removal.
    @NonNull
    public UserProfileChangeRequestBuilder setDisplayName(@Nullable String displayName)
    {
      // The flag is never cleared and an earlier name is kept: setDisplayName("A") followed by
      // setDisplayName(null) builds a request with name "A" and removeDisplayName true.
      if (displayName == null) {
        removeDisplayName = true;
      } else {
        this.displayName = displayName;
      }
      return this;
    }
    
    // A null URI marks the photo for removal.
    @NonNull
    public UserProfileChangeRequestBuilder setPhotoUri(@Nullable Uri photoUri)
    {
      // The flag works the same way: a non-null Uri given after a null one is stored while
      // removePhotoUri stays true.
      if (photoUri == null) {
        removePhotoUri = true;
      } else {
        this.photoUri = photoUri;
      }
      return this;
    }
  }
}
