package app.auth;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Parcel ids run from 2 to 5. photoUri is never written and is rebuilt from photoUrl when read
 * back.
 */
@x50.d_2.a_2(creator="UserProfileChangeRequestCreator")
@x50.d_2.g_2(1)
public class UserProfileChangeRequest
  extends x50.a_2
{
  @NonNull
  public static final Parcelable.Creator<UserProfileChangeRequest> CREATOR = new UserProfileChangeRequestCreator();
  @Nullable
  @x50.d_2.c_2(getter="getDisplayName", id=2)
  private String displayName;
  @Nullable
  @x50.d_2.c_2(getter="getPhotoUrl", id=3)
  private String photoUrl;
  @x50.d_2.c_2(getter="shouldRemoveDisplayName", id=4)
  private boolean removeDisplayName;
  @x50.d_2.c_2(getter="shouldRemovePhotoUri", id=5)
  private boolean removePhotoUri;
  /**
   * This field has no parcel id, so its value always comes from photoUrl in the constructor.
   */
  @Nullable
  private Uri photoUri;
  
  @x50.d_2.b_2
  UserProfileChangeRequest(@Nullable @x50.d_2.e_2(id=2) String displayName, @Nullable @x50.d_2.e_2(id=3) String photoUrl, @x50.d_2.e_2(id=4) boolean removeDisplayName, @x50.d_2.e_2(id=5) boolean removePhotoUri)
  {
    this.displayName = displayName;
    this.photoUrl = photoUrl;
    this.removeDisplayName = removeDisplayName;
    this.removePhotoUri = removePhotoUri;
    // A null or empty photoUrl gives a null photoUri, so getPhotoUri can return null even after
    // construction.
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
    int headerStart = x50.c_2.a(parcel);
    x50.c_2.Y(parcel, 2, getDisplayName(), false);
    // photoUrl is written directly, not through its getter.
    x50.c_2.Y(parcel, 3, photoUrl, false);
    x50.c_2.g(parcel, 4, removeDisplayName);
    x50.c_2.g(parcel, 5, removePhotoUri);
    x50.c_2.b(parcel, headerStart);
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
  
  public static class UserProfileChangeRequestBuilder
  {
    @Nullable
    private String displayName;
    @Nullable
    private Uri photoUri;
    private boolean removeDisplayName;
    private boolean removePhotoUri;
    
    /**
     * A null photoUri gives a null photoUrl. Each remove flag travels independently of its value,
     * so both can be set together.
     */
    @NonNull
    public UserProfileChangeRequest build()
    {
      String photoUrl = null;
      if (photoUri != null) {
        photoUrl = photoUri.toString();
      }
      return new UserProfileChangeRequest(displayName, photoUrl, removeDisplayName, removePhotoUri);
    }
    
    @p50.a_2
    @Nullable
    public String getDisplayName()
    {
      return displayName;
    }
    
    @p50.a_2
    @Nullable
    public Uri getPhotoUri()
    {
      return photoUri;
    }
    
    // A null name marks the display name for removal.
    @NonNull
    public UserProfileChangeRequestBuilder setDisplayName(@Nullable String displayName)
    {
      // Once set, the removal flag is never reset. A name set earlier is kept alongside it.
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
      // Same rule as for the name: the flag stays set, and an earlier URI is kept.
      if (photoUri == null) {
        removePhotoUri = true;
      } else {
        this.photoUri = photoUri;
      }
      return this;
    }
  }
}
