/*
 * Rebuilds a DefaultUser from a parcel written by DefaultUser.writeToParcel. It reads tagged
 * fields in a loop until the end of the object, keeps each value under its field id, and passes
 * them all to DefaultUser's package-private constructor.
 */
package auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.firebase_auth_api.zzafm;
import com.google.android.gms.internal.firebase_auth_api.zzafp;

import java.util.ArrayList;

import app.auth.ProviderCredential;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class FirebaseUserCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Each field starts at null or false, so a parcel that lacks a field gives a user with
        // that field unset; for example a parcel holding only ids 1, 3 and 8 yields null user
        // entries and newUser false.
        zzafm cachedTokenState = null;
        Boolean anonymous = null;
        EmvConfig metadata = null;
        ProviderCredential defaultOAuthCredential = null;
        MultiFactorInfoListHolder multiFactorInfoList = null;
        ArrayList enrolledPasskeys = null;
        String currentVersion = null;
        TradeState defaultAuthUserInfo = null;
        String firebaseAppName = null;
        String userType = null;
        ArrayList userInfos = null;
        ArrayList providers = null;
        boolean newUser = false;
        // Checks the object header and returns the position where this object's data ends, which
        // bounds the loop below.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Fields are matched by id, not by position, so the order they were written in does
            // not matter.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    cachedTokenState = SafeParcelReader.createParcelable(parcel, header, zzafm.CREATOR);
                    break;
                case 2:
                    defaultAuthUserInfo = SafeParcelReader.createParcelable(parcel, header, TradeState.CREATOR);
                    break;
                case 3:
                    firebaseAppName = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    userType = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    userInfos = SafeParcelReader.createTypedList(parcel, header, TradeState.CREATOR);
                    break;
                case 6:
                    providers = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 7:
                    currentVersion = SafeParcelReader.createString(parcel, header);
                    break;
                case 8:
                    anonymous = SafeParcelReader.readBooleanObject(parcel, header);
                    break;
                case 9:
                    metadata = SafeParcelReader.createParcelable(parcel, header, EmvConfig.CREATOR);
                    break;
                case 10:
                    newUser = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 11:
                    defaultOAuthCredential = SafeParcelReader.createParcelable(parcel, header, ProviderCredential.CREATOR);
                    break;
                case 12:
                    multiFactorInfoList = SafeParcelReader.createParcelable(parcel, header, MultiFactorInfoListHolder.CREATOR);
                    break;
                case 13:
                    enrolledPasskeys = SafeParcelReader.createTypedList(parcel, header, zzafp.CREATOR);
                    break;
                default:
                    // Unknown ids are skipped by their stated length, so a parcel carrying extra
                    // fields can still be read.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Checks that reading stopped exactly at the end position taken from the header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The list arguments come from the raw ArrayList variables and are not checked against the
        // element types of DefaultUser's fields.
        return new DefaultUser(cachedTokenState, defaultAuthUserInfo, firebaseAppName, userType, userInfos, providers, currentVersion, anonymous, metadata, newUser, defaultOAuthCredential, multiFactorInfoList, enrolledPasskeys);
    }

    @Override
    public final Object[] newArray(int size) {
        return new DefaultUser[size];
    }
}
