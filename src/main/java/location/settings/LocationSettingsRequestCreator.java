package location.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.LocationRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads what LocationSettingsRequest.writeToParcel writes: the location requests under id 1, alwaysShow
 * under id 2 and needBle under id 3; an absent list reads empty and an absent flag false.
 */
public final class LocationSettingsRequestCreator implements Parcelable.Creator<LocationSettingsRequest> {
    @Override
    public LocationSettingsRequest createFromParcel(Parcel parcel) {
        // end is the offset just past this object; fields are read until the position reaches it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Starts empty so a parcel without id 1 still gives a non-null list.
        List<LocationRequest> locationRequests = new ArrayList<>();
        boolean alwaysShow = false;
        boolean needBle = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    locationRequests = SafeParcelReader.createTypedList(parcel, header, LocationRequest.CREATOR);
                    break;
                case 2:
                    alwaysShow = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    needBle = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    // Other ids are skipped by the size in their header, so the fields after them
                    // still line up.
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Fails if reading did not stop exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new LocationSettingsRequest(locationRequests, alwaysShow, needBle);
    }

    @Override
    public LocationSettingsRequest[] newArray(int size) {
        return new LocationSettingsRequest[size];
    }
}
