package location.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LocationRequest;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Request sent when checking device location settings: the location requests plus the alwaysShow
 * and needBle flags. Ids 1 to 3 on the fields match the constructor parameter ids and the ids
 * written in writeToParcel.
 */
@x50.d_2.a_2(creator = "LocationSettingsRequestCreator")
@x50.d_2.g_2({4, 5, 1000})
public final class LocationSettingsRequest extends x50.a_2 {

    @r.o0_2
    public static final Parcelable.Creator<LocationSettingsRequest> CREATOR = new LocationSettingsRequestCreator();
    @x50.d_2.c_2(getter = "getLocationRequests", id = 1)
    private final List locationRequests;
    @x50.d_2.c_2(defaultValue = "false", getter = "alwaysShow", id = 2)
    private final boolean alwaysShow;
    @x50.d_2.c_2(getter = "needBle", id = 3)
    private final boolean needBle;

    // Package-private, so outside code builds instances through Builder, which never passes null
    // elements.
    @x50.d_2.b_2
    LocationSettingsRequest(@x50.d_2.e_2(id = 1) List locationRequests, @x50.d_2.e_2(id = 2) boolean alwaysShow, @x50.d_2.e_2(id = 3) boolean needBle) {
        this.locationRequests = locationRequests;
        this.alwaysShow = alwaysShow;
        this.needBle = needBle;
    }

    @Override
    public void writeToParcel(@r.o0_2 Parcel parcel, int i) {
        List list = this.locationRequests;
        int headerPosition = x50.c_2.a(parcel);
        // Only a read-only view of the list is written, so the write step cannot change the stored
        // list.
        x50.c_2.d0(parcel, 1, Collections.unmodifiableList(list), false);
        x50.c_2.g(parcel, 2, this.alwaysShow);
        x50.c_2.g(parcel, 3, this.needBle);
        x50.c_2.b(parcel, headerPosition);
    }

    // Both flags start false. With no adds, build gives a request with an empty list.
    public static final class Builder {
        private final ArrayList locationRequests = new ArrayList();
        private boolean alwaysShow = false;
        private boolean needBle = false;

        /**
         * Null elements are skipped. A null collection throws NullPointerException from the loop.
         * An empty one adds nothing.
         */
        @r.o0_2
        public LocationSettingsRequest.Builder addAllLocationRequests(@r.o0_2 Collection<LocationRequest> collection) {
            for (LocationRequest locationRequest : collection) {
                if (locationRequest != null) {
                    this.locationRequests.add(locationRequest);
                }
            }
            return this;
        }

        /**
         * A null request is ignored rather than stored, keeping the list free of nulls.
         */
        @r.o0_2
        public LocationSettingsRequest.Builder addLocationRequest(@r.o0_2 LocationRequest locationRequest) {
            if (locationRequest != null) {
                this.locationRequests.add(locationRequest);
            }
            return this;
        }

        @r.o0_2
        public LocationSettingsRequest build() {
            return new LocationSettingsRequest(this.locationRequests, this.alwaysShow, this.needBle);
        }

        @r.o0_2
        public LocationSettingsRequest.Builder setAlwaysShow(boolean alwaysShow) {
            this.alwaysShow = alwaysShow;
            return this;
        }

        @r.o0_2
        public LocationSettingsRequest.Builder setNeedBle(boolean needBle) {
            this.needBle = needBle;
            return this;
        }
    }
}
