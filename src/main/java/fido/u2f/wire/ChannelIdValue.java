/*
 * Represents a channel-id value of one of three kinds: no value, a plain string, or a JSON object
 * kept as its text. It carries the value through Android parcels in the SafeParcel layout. The
 * kind decides which of the two string fields holds the payload, and that field is what equals and
 * hashCode compare. writeToParcel writes the kind as an int under field 2 and the strings under
 * fields 3 and 4. ChannelIdValueCreator reads them back through the package-private constructor,
 * which maps the int to a kind with typeFromInt.
 */
package fido.u2f.wire;

import android.os.Parcel;
import android.os.Parcelable;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Field id 1 is reserved, so fields start at 2; a new field needs an unused id, and
 * ChannelIdValueCreator skips ids it does not know.
 */
@Deprecated @Instrumented @SafeParcelable.Class(creator = "ChannelIdValueCreator") @SafeParcelable.Reserved({1}) public class ChannelIdValue extends AbstractSafeParcelable {
    @NonNull
    public static final Parcelable.Creator<ChannelIdValue> CREATOR = new ChannelIdValueCreator();
    // Shared no-value instance with both strings null; apart from the parcel constructor, this is
    // the only way to get an ABSENT value.
    @NonNull
    public static final ChannelIdValue EMPTY = new ChannelIdValue();
    @NonNull
    public static final ChannelIdValue UNAVAILABLE = new ChannelIdValue("unavailable");
    @NonNull
    public static final ChannelIdValue UNUSED = new ChannelIdValue("unused");
    // Parceled as its int code through getTypeAsInt, not through the enum's own Parcelable form.
    @SafeParcelable.Field(getter = "getTypeAsInt", id = 2, type = "int")
    private final ChannelIdValueType type;
    @SafeParcelable.Field(getter = "getObjectValueAsString", id = 4)
    private final String objectValueString;
    @SafeParcelable.Field(getter = "getStringValue", id = 3)
    private final String stringValue;

    // The codes 0, 1 and 2 are the wire values that typeFromInt matches on, so changing one stops
    // parcels holding the old code from being read.
    public enum ChannelIdValueType implements Parcelable {
        @NonNull ABSENT(0), @NonNull STRING(1), @NonNull OBJECT(2);
        @NonNull
        public static final Parcelable.Creator<ChannelIdValueType> CREATOR = new ChannelIdValueTypeCreator();
        private final int intValue;

        private ChannelIdValueType(int intValue) {
            this.intValue = intValue;
        }

        static int getIntValue(ChannelIdValueType channelIdValueType) {
            return channelIdValueType.intValue;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NonNull Parcel parcel, int i) {
            parcel.writeInt(this.intValue);
        }
    }

    public static class UnsupportedChannelIdValueTypeException extends Exception {
        public UnsupportedChannelIdValueTypeException(int i) {
            super(String.format("ChannelIdValueType %s not supported", new Object[]{Integer.valueOf(i)}));
        }
    }

    // An unknown kind code such as 7 makes typeFromInt throw its checked exception, which is
    // rethrown as IllegalArgumentException because createFromParcel cannot declare it. Nothing
    // here checks that the kind matches the string that is set.
    @SafeParcelable.Constructor
    ChannelIdValue(@SafeParcelable.Param(id = 2) int i, @SafeParcelable.Param(id = 3) String str, @SafeParcelable.Param(id = 4) String str2) {
        try {
            this.type = typeFromInt(i);
            this.stringValue = str;
            this.objectValueString = str2;
        } catch (UnsupportedChannelIdValueTypeException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private ChannelIdValue() {
        this.type = ChannelIdValueType.ABSENT;
        this.objectValueString = null;
        this.stringValue = null;
    }

    private ChannelIdValue(String str) {
        this.stringValue = Preconditions.checkNotNull(str);
        this.type = ChannelIdValueType.STRING;
        this.objectValueString = null;
    }

    public ChannelIdValue(@NonNull JSONObject jSONObject) {
        // Stores the JSON text instead of the object, so it parcels as a plain string; for any
        // non-null argument the instanceof test holds and the instrumentation toString is used.
        this.objectValueString = Preconditions.checkNotNull(!(jSONObject instanceof JSONObject) ? jSONObject.toString() : JSONObjectInstrumentation.toString(jSONObject));
        this.type = ChannelIdValueType.OBJECT;
        this.stringValue = null;
    }

    @NonNull
    public static ChannelIdValueType typeFromInt(int i) throws UnsupportedChannelIdValueTypeException {
        for (ChannelIdValueType channelIdValueType : ChannelIdValueType.values()) {
            if (i == ChannelIdValueType.getIntValue(channelIdValueType)) {
                return channelIdValueType;
            }
        }
        throw new UnsupportedChannelIdValueTypeException(i);
    }

    @NonNull
    public JSONObject getObjectValue() {
        if (this.objectValueString == null) {
            return null;
        }
        try {
            return new JSONObject(this.objectValueString);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @NonNull
    public String getObjectValueAsString() {
        return this.objectValueString;
    }

    @NonNull
    public String getStringValue() {
        return this.stringValue;
    }

    @NonNull
    public ChannelIdValueType getType() {
        return this.type;
    }

    public int getTypeAsInt() {
        return ChannelIdValueType.getIntValue(this.type);
    }

    @Override
    public boolean equals(@NonNull Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChannelIdValue)) {
            return false;
        }
        ChannelIdValue channelIdValue = (ChannelIdValue) obj;
        if (!this.type.equals(channelIdValue.type)) {
            return false;
        }
        // The kinds already match here, so only that kind's payload field is compared; the other
        // field is ignored, and all ABSENT values are equal.
        switch (this.type) {
            case ABSENT:
                return true;
            case STRING:
                return this.stringValue.equals(channelIdValue.stringValue);
            case OBJECT:
                return this.objectValueString.equals(channelIdValue.objectValueString);
            default:
                return false;
        }
    }

    @Override
    public int hashCode() {
        // Hashes the kind plus the same payload field that equals compares, so equal values hash
        // alike; an enum's hash is its identity hash, so results can differ between processes.
        int hashCode = 31 + this.type.hashCode();
        switch (this.type) {
            case ABSENT:
                return hashCode;
            case STRING:
                return (hashCode * 31) + this.stringValue.hashCode();
            case OBJECT:
                return (hashCode * 31) + this.objectValueString.hashCode();
            default:
                return hashCode;
        }
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        // Null strings are left out because writeNull is false, and the creator then leaves them
        // null; finishObjectHeader records the total size at headerStart.
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, getTypeAsInt());
        SafeParcelWriter.writeString(parcel, 3, getStringValue(), false);
        SafeParcelWriter.writeString(parcel, 4, getObjectValueAsString(), false);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
