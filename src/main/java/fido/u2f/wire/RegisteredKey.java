/*
 * Holds one registered key handle with an optional challenge and app id. It converts to and from a
 * flat JSON object and parcels in the SafeParcel layout. fromJson reads challenge and appId by
 * name and hands the same object to KeyHandle.parseFromJson for the handle's fields. toJson merges
 * the handle's JSON back in at the same level. RegisteredKeyCreator reverses writeToParcel: field
 * 2 is the nested handle, fields 3 and 4 the challenge and app id.
 */
package fido.u2f.wire;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import com.google.android.gms.fido.u2f.api.common.KeyHandle;
import com.google.android.gms.fido.u2f.api.common.ProtocolVersion;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import com.google.android.gms.common.internal.Preconditions;

@Deprecated @Instrumented @SafeParcelable.Class(creator = "RegisteredKeyCreator") @SafeParcelable.Reserved({1}) public class RegisteredKey extends AbstractSafeParcelable {
    @NonNull
    public static final Parcelable.Creator<RegisteredKey> CREATOR = new RegisteredKeyCreator();
    @SafeParcelable.Field(getter = "getAppId", id = 4)
    private final String appId;
    // Package-visible and not final, so code in this package can replace it after construction;
    // equals and hashCode read its current value.
    @SafeParcelable.Field(getter = "getChallengeValue", id = 3)
    String challengeValue;
    @SafeParcelable.Field(getter = "getKeyHandle", id = 2)
    private final KeyHandle keyHandle;

    @SafeParcelable.Constructor
    public RegisteredKey(@NonNull @SafeParcelable.Param(id = 2) KeyHandle keyHandle, @NonNull @SafeParcelable.Param(id = 3) String str, @NonNull @SafeParcelable.Param(id = 4) String str2) {
        this.keyHandle = Preconditions.checkNotNull(keyHandle);
        this.challengeValue = str;
        this.appId = str2;
    }

    public RegisteredKey(@NonNull KeyHandle keyHandle) {
        this(keyHandle, null, null);
    }

    @NonNull
    public static RegisteredKey fromJson(@NonNull JSONObject jSONObject) throws JSONException {
        String string;
        if (jSONObject.has("challenge")) {
            string = jSONObject.getString("challenge");
        } else {
            string = null;
        }
        KeyHandle keyHandle = KeyHandle.parseFromJson(jSONObject);
        return new RegisteredKey(keyHandle, string, jSONObject.has("appId") ? jSONObject.getString("appId") : null);
    }

    @NonNull
    public String getAppId() {
        return this.appId;
    }

    @NonNull
    public String getChallengeValue() {
        return this.challengeValue;
    }

    @NonNull
    public KeyHandle getKeyHandle() {
        return this.keyHandle;
    }

    @NonNull
    public JSONObject toJson() {
        JSONObject jSONObject = new JSONObject();
        try {
            if (this.challengeValue != null) {
                jSONObject.put("challenge", this.challengeValue);
            }
            JSONObject keyHandleJson = this.keyHandle.toJson();
            Iterator<String> keys = keyHandleJson.keys();
            while (keys.hasNext()) {
                String str = keys.next();
                jSONObject.put(str, keyHandleJson.get(str));
            }
            if (this.appId != null) {
                jSONObject.put("appId", this.appId);
            }
            return jSONObject;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public boolean equals(@NonNull Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RegisteredKey)) {
            return false;
        }
        RegisteredKey registeredKey = (RegisteredKey) obj;
        // Null-aware comparison: two null challenges match, a null and a non-null do not; appId
        // follows the same rule below.
        if (this.challengeValue == null) {
            if (registeredKey.challengeValue != null) {
                return false;
            }
        } else if (!this.challengeValue.equals(registeredKey.challengeValue)) {
            return false;
        }
        if (!this.keyHandle.equals(registeredKey.keyHandle)) {
            return false;
        }
        if (this.appId == null) {
            if (registeredKey.appId != null) {
                return false;
            }
            return true;
        } else if (!this.appId.equals(registeredKey.appId)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        int i;
        int i2 = 0;
        if (this.challengeValue == null) {
            i = 0;
        } else {
            i = this.challengeValue.hashCode();
        }
        // Worked case: with both strings null the result is (961 + handle hash) * 31 + 0, i.e.
        // 29791 plus 31 times the handle's hash.
        int hashCode = ((i + 31) * 31) + this.keyHandle.hashCode();
        if (this.appId != null) {
            i2 = this.appId.hashCode();
        }
        return (hashCode * 31) + i2;
    }

    @Override
    @NonNull
    public String toString() {
        try {
            JSONObject jSONObject = new JSONObject();
            // Unlike toJson, this builds its own object: the handle bytes as Base64 text, the
            // version only when it is not UNKNOWN, and the transports as their toString text.
            jSONObject.put("keyHandle", Base64.encodeToString(this.keyHandle.getBytes(), 11));
            if (this.keyHandle.getProtocolVersion() != ProtocolVersion.UNKNOWN) {
                jSONObject.put("version", this.keyHandle.getProtocolVersion().toString());
            }
            if (this.keyHandle.getTransports() != null) {
                jSONObject.put("transports", this.keyHandle.getTransports().toString());
            }
            if (this.challengeValue != null) {
                jSONObject.put("challenge", this.challengeValue);
            }
            if (this.appId != null) {
                jSONObject.put("appId", this.appId);
            }
            return JSONObjectInstrumentation.toString(jSONObject);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        // Field 2 nests the handle through its own writeToParcel; a null challenge or app id is
        // left out of the parcel.
        SafeParcelWriter.writeParcelable(parcel, 2, getKeyHandle(), i, false);
        SafeParcelWriter.writeString(parcel, 3, getChallengeValue(), false);
        SafeParcelWriter.writeString(parcel, 4, getAppId(), false);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
