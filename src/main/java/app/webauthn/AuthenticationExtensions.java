/*
 * Holds up to ten optional extension values for a WebAuthn request and moves them across a Parcel
 * under fixed field ids. Every field is final and is set once by the package-private constructor,
 * which Builder.build calls. writeToParcel emits each non-null extension under its id and skips
 * null ones. equals and hashCode use the same ten fields. The Builder can start empty or copy an
 * existing instance, then a few setters replace single values before build produces a new object.
 */
package app.webauthn;

import com.google.android.gms.fido.fido2.api.common.zzu;
import com.google.android.gms.fido.fido2.api.common.zzak;
import com.google.android.gms.fido.fido2.api.common.UserVerificationMethodExtension;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/**
 * Id 1 is reserved and never written, so the field ids run from 2 to 11; a new extension needs an
 * id outside 1 to 11.
 */
@SafeParcelable.Class(creator = "AuthenticationExtensionsCreator")
@SafeParcelable.Reserved(1)
public class AuthenticationExtensions extends AbstractSafeParcelable {
   /**
    * The Parcelable machinery uses this creator to rebuild instances, so the ids it reads must
    * match the ids writeToParcel writes.
    */
   @NonNull public static final Parcelable.Creator<AuthenticationExtensions> CREATOR = new ExtensionsCreator();
   /**
    * Fields are declared out of id order (id 4 comes before id 3). The id in each annotation
    * decides both the wire position and the constructor slot; the declaration order decides
    * neither.
    */
   @Nullable @SafeParcelable.Field(getter = "getFidoAppIdExtension", id = 2) private final FidoAppIdExtension fidoAppIdExtension;
   @Nullable @SafeParcelable.Field(getter = "getUserVerificationMethodExtension", id = 4) private final UserVerificationMethodExtension userVerificationMethodExtension;
   @Nullable @SafeParcelable.Field(getter = "getCableAuthenticationExtension", id = 3) private final CableAuthenticationExtension cableAuthenticationExtension;
   @Nullable @SafeParcelable.Field(getter = "getGoogleMultiAssertionExtension", id = 5) private final MultiAssertionExtension googleMultiAssertionExtension;
   @Nullable @SafeParcelable.Field(getter = "getGoogleSessionIdExtension", id = 6) private final SessionIdExtension googleSessionIdExtension;
   @Nullable @SafeParcelable.Field(getter = "getGoogleSilentVerificationExtension", id = 7) private final SilentVerificationExtension googleSilentVerificationExtension;
   @Nullable @SafeParcelable.Field(getter = "getDevicePublicKeyExtension", id = 8) private final zzu devicePublicKeyExtension;
   @Nullable @SafeParcelable.Field(getter = "getGoogleTunnelServerIdExtension", id = 9) private final TunnelServerIdExtension googleTunnelServerIdExtension;
   @Nullable @SafeParcelable.Field(getter = "getGoogleThirdPartyPaymentExtension", id = 10) private final ThirdPartyPaymentExtension googleThirdPartyPaymentExtension;
   @Nullable @SafeParcelable.Field(getter = "getPrfExtension", id = 11) private final zzak prfExtension;

   /**
    * Parameters follow field ids 2 through 11, not the field declaration order. The second
    * argument is the cable extension (id 3) and the third is the user verification method
    * extension (id 4). Callers pass arguments by position, so each call must keep this id order.
    * Every value may be null and is stored without checks.
    */
   @SafeParcelable.Constructor
   AuthenticationExtensions(@Nullable @SafeParcelable.Param(id = 2) FidoAppIdExtension fidoAppIdExtension, @Nullable @SafeParcelable.Param(id = 3) CableAuthenticationExtension cableAuthenticationExtension, @Nullable @SafeParcelable.Param(id = 4) UserVerificationMethodExtension userVerificationMethodExtension, @Nullable @SafeParcelable.Param(id = 5) MultiAssertionExtension googleMultiAssertionExtension, @Nullable @SafeParcelable.Param(id = 6) SessionIdExtension googleSessionIdExtension, @Nullable @SafeParcelable.Param(id = 7) SilentVerificationExtension googleSilentVerificationExtension, @Nullable @SafeParcelable.Param(id = 8) zzu devicePublicKeyExtension, @Nullable @SafeParcelable.Param(id = 9) TunnelServerIdExtension googleTunnelServerIdExtension, @Nullable @SafeParcelable.Param(id = 10) ThirdPartyPaymentExtension googleThirdPartyPaymentExtension, @Nullable @SafeParcelable.Param(id = 11) zzak prfExtension) {
      this.fidoAppIdExtension = fidoAppIdExtension;
      this.userVerificationMethodExtension = userVerificationMethodExtension;
      this.cableAuthenticationExtension = cableAuthenticationExtension;
      this.googleMultiAssertionExtension = googleMultiAssertionExtension;
      this.googleSessionIdExtension = googleSessionIdExtension;
      this.googleSilentVerificationExtension = googleSilentVerificationExtension;
      this.devicePublicKeyExtension = devicePublicKeyExtension;
      this.googleTunnelServerIdExtension = googleTunnelServerIdExtension;
      this.googleThirdPartyPaymentExtension = googleThirdPartyPaymentExtension;
      this.prfExtension = prfExtension;
   }

   @Nullable public FidoAppIdExtension getFidoAppIdExtension() {
      return this.fidoAppIdExtension;
   }

   @Nullable public UserVerificationMethodExtension getUserVerificationMethodExtension() {
      return this.userVerificationMethodExtension;
   }

   @Nullable public final CableAuthenticationExtension getCableAuthenticationExtension() {
      return this.cableAuthenticationExtension;
   }

   @Nullable public final zzu getDevicePublicKeyExtension() {
      return this.devicePublicKeyExtension;
   }

   @Nullable public final MultiAssertionExtension getGoogleMultiAssertionExtension() {
      return this.googleMultiAssertionExtension;
   }

   @Nullable public final SessionIdExtension getGoogleSessionIdExtension() {
      return this.googleSessionIdExtension;
   }

   @Nullable public final SilentVerificationExtension getGoogleSilentVerificationExtension() {
      return this.googleSilentVerificationExtension;
   }

   @Nullable public final ThirdPartyPaymentExtension getGoogleThirdPartyPaymentExtension() {
      return this.googleThirdPartyPaymentExtension;
   }

   @Nullable public final TunnelServerIdExtension getGoogleTunnelServerIdExtension() {
      return this.googleTunnelServerIdExtension;
   }

   @Nullable public final zzak getPrfExtension() {
      return this.prfExtension;
   }

   /**
    * Two instances are equal only if all ten extensions match pairwise through Objects.equal,
    * which treats two nulls as equal and otherwise uses each extension's own equals. So an
    * instance with no extensions equals any other such instance. An object of another type, or a
    * null argument, fails the instanceof test and yields false.
    */
   @Override
   public boolean equals(@NonNull Object o) {
      if (!(o instanceof AuthenticationExtensions)) {
         return false;
      } else {
         AuthenticationExtensions other = (AuthenticationExtensions)o;
         return Objects.equal(this.fidoAppIdExtension, other.fidoAppIdExtension) && Objects.equal(this.cableAuthenticationExtension, other.cableAuthenticationExtension) && Objects.equal(this.userVerificationMethodExtension, other.userVerificationMethodExtension) && Objects.equal(this.googleMultiAssertionExtension, other.googleMultiAssertionExtension) && Objects.equal(this.googleSessionIdExtension, other.googleSessionIdExtension) && Objects.equal(this.googleSilentVerificationExtension, other.googleSilentVerificationExtension) && Objects.equal(this.devicePublicKeyExtension, other.devicePublicKeyExtension) && Objects.equal(this.googleTunnelServerIdExtension, other.googleTunnelServerIdExtension) && Objects.equal(this.googleThirdPartyPaymentExtension, other.googleThirdPartyPaymentExtension) && Objects.equal(this.prfExtension, other.prfExtension);
      }
   }

   /**
    * Hashes the same ten fields that equals compares; adding a field to one but not the other
    * would let equal objects hash differently.
    */
   @Override
   public int hashCode() {
      return Objects.hashCode(this.fidoAppIdExtension, this.cableAuthenticationExtension, this.userVerificationMethodExtension, this.googleMultiAssertionExtension, this.googleSessionIdExtension, this.googleSilentVerificationExtension, this.devicePublicKeyExtension, this.googleTunnelServerIdExtension, this.googleThirdPartyPaymentExtension, this.prfExtension);
   }

   /**
    * Writes the present extensions in ascending id order from 2 to 11. Each writeParcelable call
    * passes false for writing nulls, so a null extension leaves no entry and a reader sees it as
    * absent. Ids 2 and 4 are read through getters that are not final, so a subclass overriding
    * them changes what is written. The other ids are read straight from the fields.
    */
   @Override
   public void writeToParcel(@NonNull Parcel parcel, int i) {
      // beginObjectHeader reserves the object header and returns its position. finishObjectHeader
      // then fills in the total length, so a reader can find where this object ends and skip ids
      // it does not know.
      int a = SafeParcelWriter.beginObjectHeader(parcel);
      SafeParcelWriter.writeParcelable(parcel, 2, this.getFidoAppIdExtension(), i, false);
      SafeParcelWriter.writeParcelable(parcel, 3, this.cableAuthenticationExtension, i, false);
      SafeParcelWriter.writeParcelable(parcel, 4, this.getUserVerificationMethodExtension(), i, false);
      SafeParcelWriter.writeParcelable(parcel, 5, this.googleMultiAssertionExtension, i, false);
      SafeParcelWriter.writeParcelable(parcel, 6, this.googleSessionIdExtension, i, false);
      SafeParcelWriter.writeParcelable(parcel, 7, this.googleSilentVerificationExtension, i, false);
      SafeParcelWriter.writeParcelable(parcel, 8, this.devicePublicKeyExtension, i, false);
      SafeParcelWriter.writeParcelable(parcel, 9, this.googleTunnelServerIdExtension, i, false);
      SafeParcelWriter.writeParcelable(parcel, 10, this.googleThirdPartyPaymentExtension, i, false);
      SafeParcelWriter.writeParcelable(parcel, 11, this.prfExtension, i, false);
      SafeParcelWriter.finishObjectHeader(parcel, a);
   }

   /**
    * Mutable collector for the ten extension values. Only three have setters; the other seven can
    * be filled only by copying them from an existing instance through the copy constructor.
    */
   public static final class Builder {
      private FidoAppIdExtension fidoAppIdExtension;
      private UserVerificationMethodExtension userVerificationMethodExtension;
      private CableAuthenticationExtension cableAuthenticationExtension;
      private MultiAssertionExtension googleMultiAssertionExtension;
      private SessionIdExtension googleSessionIdExtension;
      private SilentVerificationExtension googleSilentVerificationExtension;
      private zzu devicePublicKeyExtension;
      private TunnelServerIdExtension googleTunnelServerIdExtension;
      private ThirdPartyPaymentExtension googleThirdPartyPaymentExtension;
      private zzak prfExtension;

      /**
       * Starts with every extension null, so calling build at once yields an instance that writes
       * no fields.
       */
      public Builder() {
      }

      /**
       * Passes the collected values in constructor id order (2, 3, 4, …), not field order. Each
       * call creates a new instance, so later setter calls do not affect objects already built.
       */
      @NonNull public AuthenticationExtensions build() {
         return new AuthenticationExtensions(this.fidoAppIdExtension, this.cableAuthenticationExtension, this.userVerificationMethodExtension, this.googleMultiAssertionExtension, this.googleSessionIdExtension, this.googleSilentVerificationExtension, this.devicePublicKeyExtension, this.googleTunnelServerIdExtension, this.googleThirdPartyPaymentExtension, this.prfExtension);
      }

      @NonNull public AuthenticationExtensions.Builder setFidoAppIdExtension(@Nullable FidoAppIdExtension fidoAppIdExtension) {
         this.fidoAppIdExtension = fidoAppIdExtension;
         return this;
      }

      @NonNull public AuthenticationExtensions.Builder setGoogleThirdPartyPaymentExtension(@Nullable ThirdPartyPaymentExtension googleThirdPartyPaymentExtension) {
         this.googleThirdPartyPaymentExtension = googleThirdPartyPaymentExtension;
         return this;
      }

      @NonNull public AuthenticationExtensions.Builder setUserVerificationMethodExtension(@Nullable UserVerificationMethodExtension userVerificationMethodExtension) {
         this.userVerificationMethodExtension = userVerificationMethodExtension;
         return this;
      }

      /**
       * Copies all ten extensions from an existing instance through its getters, so a caller can
       * change a few and rebuild. A null argument leaves the builder empty, the same as the no-arg
       * constructor.
       */
      public Builder(@Nullable AuthenticationExtensions extensions) {
         if (extensions != null) {
            this.fidoAppIdExtension = extensions.getFidoAppIdExtension();
            this.userVerificationMethodExtension = extensions.getUserVerificationMethodExtension();
            this.cableAuthenticationExtension = extensions.getCableAuthenticationExtension();
            this.googleMultiAssertionExtension = extensions.getGoogleMultiAssertionExtension();
            this.googleSessionIdExtension = extensions.getGoogleSessionIdExtension();
            this.googleSilentVerificationExtension = extensions.getGoogleSilentVerificationExtension();
            this.devicePublicKeyExtension = extensions.getDevicePublicKeyExtension();
            this.googleTunnelServerIdExtension = extensions.getGoogleTunnelServerIdExtension();
            this.googleThirdPartyPaymentExtension = extensions.getGoogleThirdPartyPaymentExtension();
            this.prfExtension = extensions.getPrfExtension();
         }

      }
   }
}
