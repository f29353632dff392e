package app.signin.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.availability.Feature;
import app.safeparcel.ParcelAnnotations.ParcelClass;
import app.safeparcel.ParcelAnnotations.ParcelConstructor;
import app.safeparcel.ParcelAnnotations.ParcelField;
import app.safeparcel.ParcelAnnotations.ParcelParam;
import app.safeparcel.ParcelWriter;
import app.safeparcel.ParcelableBase;
import app.annotation.Nullable;

/**
 * Decoded by ConnectionInfoCreator, so ids 1 to 4 here must match its switch. Field 3 defaults to
 * 0 when absent.
 */
@ParcelClass(creator = "ConnectionInfoCreator")
public final class ConnectionInfo extends ParcelableBase {

  public static final Parcelable.Creator<ConnectionInfo> CREATOR = new ConnectionInfoCreator();

  @ParcelField(id = 1)
  Bundle extras;

  @ParcelField(id = 2)
  Feature[] features;

  @ParcelField(defaultValue = "0", id = 3)
  int flags;

  @Nullable
  @ParcelField(id = 4)
  ConnectionTelemetryConfiguration signInConfig;

  @ParcelConstructor
  ConnectionInfo(@ParcelParam(id = 1) Bundle extras, @ParcelParam(id = 2) Feature[] features, @ParcelParam(id = 3) int flags, @Nullable @ParcelParam(id = 4) ConnectionTelemetryConfiguration connectionTelemetryConfiguration) {
    this.extras = extras;
    this.features = features;
    this.flags = flags;
    this.signInConfig = connectionTelemetryConfiguration;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int writeFlags) {
    int header = ParcelWriter.beginHeader(parcel);
    ParcelWriter.writeBundle(parcel, 1, this.extras, false);
    ParcelWriter.writeTypedArray(parcel, 2, this.features, writeFlags, false);
    ParcelWriter.writeInt(parcel, 3, this.flags);
    ParcelWriter.writeParcelable(parcel, 4, this.signInConfig, writeFlags, false);
    ParcelWriter.finishHeader(parcel, header);
  }

  /**
   * Leaves every field null or 0, unlike the parcel constructor.
   */
  public ConnectionInfo() {
  }
}
