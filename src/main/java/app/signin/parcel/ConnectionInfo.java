/*
 * Holds an extras bundle, a feature array, an int flags value and an optional telemetry
 * configuration, and writes them to a parcel under field ids 1 to 4. ConnectionInfoCreator reads
 * them back by the same ids, so an id changed here must also change there.
 */
package app.signin.parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import androidx.annotation.Nullable;

@SafeParcelable.Class(creator = "ConnectionInfoCreator")
public final class ConnectionInfo extends AbstractSafeParcelable {

  /**
   * Parcels are turned back into objects through this creator, which maps each field id to a
   * constructor parameter.
   */
  public static final Parcelable.Creator<ConnectionInfo> CREATOR = new ConnectionInfoCreator();

  @SafeParcelable.Field(id = 1)
  Bundle extras;

  @SafeParcelable.Field(id = 2)
  Feature[] features;

  @SafeParcelable.Field(defaultValue = "0", id = 3)
  int flags;

  @Nullable
  @SafeParcelable.Field(id = 4)
  ConnectionTelemetryConfiguration signInConfig;

  @SafeParcelable.Constructor
  ConnectionInfo(@SafeParcelable.Param(id = 1) Bundle extras, @SafeParcelable.Param(id = 2) Feature[] features, @SafeParcelable.Param(id = 3) int flags, @Nullable @SafeParcelable.Param(id = 4) ConnectionTelemetryConfiguration connectionTelemetryConfiguration) {
    this.extras = extras;
    this.features = features;
    this.flags = flags;
    this.signInConfig = connectionTelemetryConfiguration;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int writeFlags) {
    // The returned position must reach finishObjectHeader, which records the object's total length
    // for the reader.
    int header = SafeParcelWriter.beginObjectHeader(parcel);
    // With the final false, a null value is left out of the parcel rather than written as null, so
    // the reader keeps its null default.
    SafeParcelWriter.writeBundle(parcel, 1, this.extras, false);
    SafeParcelWriter.writeTypedArray(parcel, 2, this.features, writeFlags, false);
    SafeParcelWriter.writeInt(parcel, 3, this.flags);
    SafeParcelWriter.writeParcelable(parcel, 4, this.signInConfig, writeFlags, false);
    SafeParcelWriter.finishObjectHeader(parcel, header);
  }

  /**
   * Leaves every field null or zero.
   */
  public ConnectionInfo() {
  }
}
