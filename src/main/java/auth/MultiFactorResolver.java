/*
 * Holds what is needed to finish a sign-in that stopped after the first factor: the enrolled phone
 * and TOTP factors, a session credential, the app name, an optional OAuth credential and an
 * optional user. fromResponse builds it from a server response. finalizeEnrollment passes an
 * assertion with the session and user to the auth instance, and SessionContinuation then attaches
 * the OAuth credential to the outcome. Its fields are written to a parcel under ids 1 to 6 and
 * read back by DefaultMultiFactorResolverCreator.
 */
package auth;

import android.os.Parcel;
import android.os.Parcelable;

import app.auth.AuthCredentialBase;
import app.auth.AuthResult;
import app.auth.MultiFactorAssertion;
import app.auth.MultiFactorInfo;
import app.auth.MultiFactorUser;
import authapi.FirebaseUser;
import authapi.OAuthCredential;
import authapi.PhoneMultiFactorInfo;
import authapi.TotpMultiFactorInfo;

import com.google.android.gms.internal.firebase_auth_api.zzyi;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

import firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

@SafeParcelable.Class(creator = "DefaultMultiFactorResolverCreator")
public final class MultiFactorResolver extends MultiFactorUser {


  @SafeParcelable.Constructor
  public MultiFactorResolver(
      @SafeParcelable.Param(id = 1) List<PhoneMultiFactorInfo> phoneMultiFactorInfoList,
      @SafeParcelable.Param(id = 2) SessionCredential session,
      @SafeParcelable.Param(id = 3) String firebaseAppName,
      @Nullable @SafeParcelable.Param(id = 4) OAuthCredential defaultOAuthCredential,
      @Nullable @SafeParcelable.Param(id = 5) DefaultUser reauthUser,
      @SafeParcelable.Param(id = 6) List<TotpMultiFactorInfo> totpMultiFactorInfoList) {
    // The factor lists, session and app name are required, and a null or empty app name fails
    // here; the OAuth credential and user may be null.
    this.phoneMultiFactorInfoList = Preconditions.checkNotNull(phoneMultiFactorInfoList);
    this.session = Preconditions.checkNotNull(session);
    this.firebaseAppName = Preconditions.checkNotEmpty(firebaseAppName);
    this.defaultOAuthCredential = defaultOAuthCredential;
    this.reauthUser = reauthUser;
    this.totpMultiFactorInfoList = Preconditions.checkNotNull(totpMultiFactorInfoList);
  }

  /**
   * Static accessor so that SessionContinuation, in the same package, can read the private
   * credential.
   */
  static OAuthCredential getDefaultOAuthCredential(MultiFactorResolver instance) {
    return instance.defaultOAuthCredential;
  }

  @SafeParcelable.Field(getter = "getPhoneMultiFactorInfoList", id = 1)
  private final List<PhoneMultiFactorInfo> phoneMultiFactorInfoList;

  @SafeParcelable.Field(getter = "getSession", id = 2)
  private final SessionCredential session;

  @SafeParcelable.Field(getter = "getFirebaseAppName", id = 3)
  private final String firebaseAppName;

  @SafeParcelable.Field(getter = "getDefaultOAuthCredential", id = 4)
  private final OAuthCredential defaultOAuthCredential;

  @SafeParcelable.Field(getter = "getReauthUser", id = 5)
  private final DefaultUser reauthUser;

  @SafeParcelable.Field(getter = "getTotpMultiFactorInfoList", id = 6)
  private final List<TotpMultiFactorInfo> totpMultiFactorInfoList;

  public static final Parcelable.Creator<MultiFactorResolver> CREATOR =
      new DefaultMultiFactorResolverCreator();


  /**
   * Creates a resolver from the second factors and the session in {@code response}.
   *
   * @param response The response listing the enrolled second factors.
   * @param auth A {@link FirebaseAuth} instance representing the application in scope.
   * @param user The {@link FirebaseUser} that signs in partially with first factor.
   * @return A {@link MultiFactorResolver} instance.
   */
  public static MultiFactorResolver fromResponse(
      zzyi response, FirebaseAuth auth, @Nullable FirebaseUser user) {
    List<PhoneMultiFactorInfo> phoneMultiFactorInfoList = new ArrayList<PhoneMultiFactorInfo>();
    // The factor list is scanned twice, once per type; an entry of any other type ends up in
    // neither list.
    for (MultiFactorInfo multiFactorInfo : response.zzc()) {
      if (multiFactorInfo instanceof PhoneMultiFactorInfo) {
        phoneMultiFactorInfoList.add((PhoneMultiFactorInfo) multiFactorInfo);
      }
    }

    List<TotpMultiFactorInfo> totpMultiFactorInfoList = new ArrayList<>();
    for (MultiFactorInfo multiFactorInfo : response.zzc()) {
      if (multiFactorInfo instanceof TotpMultiFactorInfo) {
        totpMultiFactorInfoList.add((TotpMultiFactorInfo) multiFactorInfo);
      }
    }

    // The session credential is created from the full factor list together with another part of
    // the response.
    SessionCredential sessionCredential =
        SessionCredential.create(response.zzc(), response.zzb());

    // The cast requires user to be null or a DefaultUser; any other FirebaseUser subtype throws
    // ClassCastException here.
    return new MultiFactorResolver(
        phoneMultiFactorInfoList,
        sessionCredential,
        auth.getApp().getName(),
        response.zza(),
        (DefaultUser) user,
        totpMultiFactorInfoList);
  }

  @Override
  public FirebaseAuth getFirebaseAuth() {
    // Looks up the app and its auth instance by the stored name on every call; only the name is
    // kept and parcelled.
    return FirebaseAuth.getInstance(FirebaseApp.getInstance(firebaseAppName));
  }

  @Override
  public List<MultiFactorInfo> getEnrolledFactors() {
    // Returns a fresh list with the phone factors first and then the TOTP factors.
    List<MultiFactorInfo> multiFactorInfoList = new ArrayList<>();
    for (PhoneMultiFactorInfo phoneMultiFactorInfo : phoneMultiFactorInfoList) {
      multiFactorInfoList.add(phoneMultiFactorInfo);
    }
    for (TotpMultiFactorInfo totpMultiFactorInfo : totpMultiFactorInfoList) {
      multiFactorInfoList.add(totpMultiFactorInfo);
    }
    return multiFactorInfoList;
  }

  @Override
  public AuthCredentialBase getMultiFactorSession() {
    return session;
  }

  @Override
  public Task<AuthResult> finalizeEnrollment(
      MultiFactorAssertion multiFactorAssertion) {
    // The continuation runs on the outcome of the auth call and may replace it with a result or
    // error carrying the default OAuth credential.
    return getFirebaseAuth()
        .c0(
            multiFactorAssertion,
            session,
            reauthUser)
        .continueWithTask(new SessionContinuation(this));
  }

  @Override
  public final void writeToParcel(Parcel parcel, int i) {
    int m = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeTypedList(parcel, 1, phoneMultiFactorInfoList, false);
    // Writes the session through its getter; field ids 1 to 6 must match the SafeParcelable
    // annotations and the creator.
    SafeParcelWriter.writeParcelable(parcel, 2, getMultiFactorSession(), i, false);
    SafeParcelWriter.writeString(parcel, 3, firebaseAppName, false);
    SafeParcelWriter.writeParcelable(parcel, 4, defaultOAuthCredential, i, false);
    SafeParcelWriter.writeParcelable(parcel, 5, reauthUser, i, false);
    SafeParcelWriter.writeTypedList(parcel, 6, totpMultiFactorInfoList, false);
    SafeParcelWriter.finishObjectHeader(parcel, m);
  }
}
