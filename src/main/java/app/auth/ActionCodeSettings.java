/*
 * Collects the settings for an email action request: a continue URL, an iOS bundle, an Android
 * package with its install flag and minimum version, whether the code is handled in the app, and a
 * link domain. A locale header and a request type are set after construction or read from a
 * parcel. Callers get a builder from newBuilder(), call its setters in any order, then call
 * build(), which rejects a null URL. The private constructor copies builder state through
 * package-level static accessors, while the annotated constructor takes every field directly and
 * writeToParcel writes each field under that constructor's ids.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Class(creator="ActionCodeSettingsCreator")
public class ActionCodeSettings
  extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
{
  @NonNull
  public static final Parcelable.Creator<ActionCodeSettings> CREATOR = new ActionCodeSettingsCreator();
  /**
   * Final and copied from the builder; build() guarantees it is non-null, so only createDefault()
   * or the parcel constructor can leave it null.
   */
  @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(getter="getUrl", id=1)
  private final String url;
  @Nullable
  @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(getter="getIOSBundle", id=2)
  private final String iosBundle;
  /**
   * Always null on the builder path, because the private constructor assigns null; only the
   * annotated parcel constructor can give it a value.
   */
  @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(getter="getIOSAppStoreId", id=3)
  private final String iosAppStoreId;
  @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(getter="getAndroidPackageName", id=4)
  private final String androidPackageName;
  /**
   * Set together with the package name and minimum version by a single builder call, and false
   * when that call was never made.
   */
  @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(getter="getAndroidInstallApp", id=5)
  private final boolean androidInstallApp;
  @Nullable
  @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(getter="getAndroidMinimumVersion", id=6)
  private final String androidMinimumVersion;
  @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(getter="canHandleCodeInApp", id=7)
  private final boolean handleCodeInApp;
  /**
   * Id 10 sits after ids 8 and 9 in the parcel even though this field is declared first, because
   * ids, not field order, fix where each value goes. It is null when the builder setter was never
   * called.
   */
  @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(getter="getDynamicLinkDomain", id=10)
  private String dynamicLinkDomain;
  /**
   * Not copied from the builder, so it is null after build() until setLocaleHeader runs; the
   * parcel constructor sets it directly.
   */
  @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(getter="getLocaleHeader", id=8)
  private String localeHeader;
  /**
   * Zero after build() until setRequestType runs, since int fields default to 0.
   */
  @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(getter="getRequestType", id=9)
  private int requestType;
  
  /**
   * Returns a fresh builder on each call; because the builder constructor is private, only code in
   * this class, here and in createDefault, can create one.
   */
  @NonNull
  public static ActionCodeSettingsBuilder newBuilder()
  {
    return new ActionCodeSettingsBuilder();
  }
  
  // Bypasses the URL check of build(), so the URL stays null.
  @NonNull
  public static ActionCodeSettings createDefault()
  {
    // Every builder field stays at its default, so the result has null strings, both flags false,
    // a null locale header and request type 0.
    ActionCodeSettingsBuilder builder = new ActionCodeSettingsBuilder();
    return new ActionCodeSettings(builder);
  }
  
  public boolean canHandleCodeInApp()
  {
    return handleCodeInApp;
  }
  
  public boolean getAndroidInstallApp()
  {
    return androidInstallApp;
  }
  
  @Nullable
  public String getAndroidMinimumVersion()
  {
    return androidMinimumVersion;
  }
  
  @Nullable
  public String getAndroidPackageName()
  {
    return androidPackageName;
  }
  
  @Nullable
  public String getIOSBundle()
  {
    return iosBundle;
  }
  
  @NonNull
  public String getUrl()
  {
    return url;
  }
  
  /**
   * Changes the object after construction; the builder has no request-type setter, so callers set
   * the value here once the settings exist.
   */
  public final void setRequestType(int requestType)
  {
    this.requestType = requestType;
  }
  
  public final void setLocaleHeader(@NonNull String localeHeader)
  {
    this.localeHeader = localeHeader;
  }
  
  @Override
  public void writeToParcel(@NonNull Parcel parcel, int flags)
  {
    int headerStart = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(parcel);
    // Passing false means a null string is skipped rather than written, so unset values such as
    // iosAppStoreId on the builder path add nothing to the parcel.
    com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(parcel, 1, getUrl(), false);
    com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(parcel, 2, getIOSBundle(), false);
    com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(parcel, 3, iosAppStoreId, false);
    com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(parcel, 4, getAndroidPackageName(), false);
    com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeBoolean(parcel, 5, getAndroidInstallApp());
    com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(parcel, 6, getAndroidMinimumVersion(), false);
    com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeBoolean(parcel, 7, canHandleCodeInApp());
    com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(parcel, 8, localeHeader, false);
    com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(parcel, 9, requestType);
    com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(parcel, 10, dynamicLinkDomain, false);
    com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(parcel, headerStart);
  }
  
  public final int getRequestType()
  {
    return requestType;
  }
  
  @NonNull
  public final String getDynamicLinkDomain()
  {
    return dynamicLinkDomain;
  }
  
  @Nullable
  public final String getIOSAppStoreId()
  {
    return iosAppStoreId;
  }
  
  @NonNull
  public final String getLocaleHeader()
  {
    return localeHeader;
  }
  
  /**
   * Reads the builder once, so later setter calls on the same builder do not change this object;
   * localeHeader and requestType are left at null and 0.
   */
  private ActionCodeSettings(ActionCodeSettingsBuilder builder)
  {
    url = ActionCodeSettingsBuilder.urlOf(builder);
    iosBundle = ActionCodeSettingsBuilder.iosBundleOf(builder);
    iosAppStoreId = null;
    androidPackageName = ActionCodeSettingsBuilder.androidPackageNameOf(builder);
    androidInstallApp = ActionCodeSettingsBuilder.androidInstallAppOf(builder);
    androidMinimumVersion = ActionCodeSettingsBuilder.androidMinimumVersionOf(builder);
    handleCodeInApp = ActionCodeSettingsBuilder.handleCodeInAppOf(builder);
    dynamicLinkDomain = ActionCodeSettingsBuilder.dynamicLinkDomainOf(builder);
  }
  
  /**
   * Assigns all ten values exactly as given with no checks, so a null url is accepted here, unlike
   * in build().
   */
  @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Constructor
  ActionCodeSettings(@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id=1) String url, @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id=2) String iosBundle, @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id=3) String iosAppStoreId, @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id=4) String androidPackageName, @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id=5) boolean androidInstallApp, @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id=6) String androidMinimumVersion, @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id=7) boolean handleCodeInApp, @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id=8) String localeHeader, @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id=9) int requestType, @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id=10) String dynamicLinkDomain)
  {
    this.url = url;
    this.iosBundle = iosBundle;
    this.iosAppStoreId = iosAppStoreId;
    this.androidPackageName = androidPackageName;
    this.androidInstallApp = androidInstallApp;
    this.androidMinimumVersion = androidMinimumVersion;
    this.handleCodeInApp = handleCodeInApp;
    this.localeHeader = localeHeader;
    this.requestType = requestType;
    this.dynamicLinkDomain = dynamicLinkDomain;
  }
  
  /**
   * Mutable collector whose setters return this for chaining in any order; build() copies the
   * current values, so one builder can produce several independent settings objects.
   */
  public static class ActionCodeSettingsBuilder
  {
    private String url;
    @Nullable
    private String iosBundle;
    private String androidPackageName;
    private boolean androidInstallApp;
    @Nullable
    private String androidMinimumVersion;
    private String dynamicLinkDomain;
    private boolean handleCodeInApp = false;
    
    /**
     * Static readers that the outer private constructor uses to copy each builder field; they do
     * no checking.
     */
    static String androidMinimumVersionOf(ActionCodeSettingsBuilder builder)
    {
      return builder.androidMinimumVersion;
    }
    
    static String androidPackageNameOf(ActionCodeSettingsBuilder builder)
    {
      return builder.androidPackageName;
    }
    
    static String dynamicLinkDomainOf(ActionCodeSettingsBuilder builder)
    {
      return builder.dynamicLinkDomain;
    }
    
    static String iosBundleOf(ActionCodeSettingsBuilder builder)
    {
      return builder.iosBundle;
    }
    
    static String urlOf(ActionCodeSettingsBuilder builder)
    {
      return builder.url;
    }
    
    static boolean androidInstallAppOf(ActionCodeSettingsBuilder builder)
    {
      return builder.androidInstallApp;
    }
    
    static boolean handleCodeInAppOf(ActionCodeSettingsBuilder builder)
    {
      return builder.handleCodeInApp;
    }
    
    /**
     * Only null is rejected, not an empty string: setUrl("") followed by build() returns settings
     * whose url is "".
     */
    @NonNull
    public ActionCodeSettings build()
    {
      String currentUrl = url;
      if (currentUrl != null) {
        return new ActionCodeSettings(this);
      }
      throw new IllegalArgumentException("Cannot build ActionCodeSettings with null URL. Call #setUrl(String) before calling build()");
    }
    
    @NonNull
    public String getDynamicLinkDomain()
    {
      return dynamicLinkDomain;
    }
    
    public boolean getHandleCodeInApp()
    {
      return handleCodeInApp;
    }
    
    @Nullable
    public String getIOSBundle()
    {
      return iosBundle;
    }
    
    @NonNull
    public String getUrl()
    {
      return url;
    }
    
    /**
     * Replaces all three Android fields together, so a second call also overwrites the install
     * flag and the minimum version, and passing null clears the version.
     */
    @NonNull
    public ActionCodeSettingsBuilder setAndroidPackageName(@NonNull String packageName, boolean installApp, @Nullable String minimumVersion)
    {
      androidPackageName = packageName;
      androidInstallApp = installApp;
      androidMinimumVersion = minimumVersion;
      return this;
    }
    
    @NonNull
    public ActionCodeSettingsBuilder setDynamicLinkDomain(@NonNull String dynamicLinkDomain)
    {
      this.dynamicLinkDomain = dynamicLinkDomain;
      return this;
    }
    
    @NonNull
    public ActionCodeSettingsBuilder setHandleCodeInApp(boolean handleCodeInApp)
    {
      this.handleCodeInApp = handleCodeInApp;
      return this;
    }
    
    @NonNull
    public ActionCodeSettingsBuilder setIOSBundle(@Nullable String iosBundle)
    {
      this.iosBundle = iosBundle;
      return this;
    }
    
    /**
     * The one setter that build() depends on; skipping it makes build() throw
     * IllegalArgumentException.
     */
    @NonNull
    public ActionCodeSettingsBuilder setUrl(@NonNull String url)
    {
      this.url = url;
      return this;
    }
    
    private ActionCodeSettingsBuilder() {}
  }
}
