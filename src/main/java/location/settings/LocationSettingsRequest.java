/*
 * Immutable parcelable request naming the location requests a settings check covers, plus the
 * alwaysShow and needBle flags. A Builder collects non-null LocationRequest objects and the flags,
 * and build() passes them to the package-private constructor. writeToParcel writes them as
 * SafeParcel fields 1 to 3, and CREATOR is the matching reader. Field ids 4, 5 and 1000 are
 * reserved and must not be given to new fields.
 */
package location.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LocationRequest;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Class(creator = "LocationSettingsRequestCreator")
@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Reserved({4, 5, 1000})
public final class LocationSettingsRequest extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {

    // Parcelable requires this static CREATOR to rebuild instances from a Parcel.
    @androidx.annotation.NonNull
    public static final Parcelable.Creator<LocationSettingsRequest> CREATOR = new LocationSettingsRequestCreator();
    // Stored exactly as passed in. build() hands over the Builder's own ArrayList without copying,
    // so the request and that Builder share one list.
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(getter = "getLocationRequests", id = 1)
    private final List locationRequests;
    // When field 2 is absent from a parcel, the declared default makes alwaysShow false.
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(defaultValue = "false", getter = "alwaysShow", id = 2)
    private final boolean alwaysShow;
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(getter = "needBle", id = 3)
    private final boolean needBle;

    // The SafeParcel constructor annotation marks this as the constructor used on read, and its
    // Param ids must stay equal to the Field ids above.
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Constructor
    LocationSettingsRequest(@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 1) List locationRequests, @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 2) boolean alwaysShow, @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 3) boolean needBle) {
        this.locationRequests = locationRequests;
        this.alwaysShow = alwaysShow;
        this.needBle = needBle;
    }

    @Override
    public void writeToParcel(@androidx.annotation.NonNull Parcel parcel, int i) {
        List list = this.locationRequests;
        // The saved header position lets finishObjectHeader patch in the total length after all
        // fields are written, so readers can find the object's end and skip unknown fields.
        int headerPosition = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(parcel);
        // The list is written through an unmodifiable view. The final false means a null list is
        // left out rather than written as an explicit null.
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeTypedList(parcel, 1, Collections.unmodifiableList(list), false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeBoolean(parcel, 2, this.alwaysShow);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeBoolean(parcel, 3, this.needBle);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }

    // Mutable accumulator for a request. It starts with an empty list and both flags false, and
    // every setter returns this so calls can be chained.
    public static final class Builder {
        private final ArrayList locationRequests = new ArrayList();
        private boolean alwaysShow = false;
        private boolean needBle = false;

        @androidx.annotation.NonNull
        public LocationSettingsRequest.Builder addAllLocationRequests(@androidx.annotation.NonNull Collection<LocationRequest> collection) {
            // Null entries are skipped, so adding [r1, null, r2] stores two requests. A null
            // collection itself throws NullPointerException in the for-each.
            for (LocationRequest locationRequest : collection) {
                if (locationRequest != null) {
                    this.locationRequests.add(locationRequest);
                }
            }
            return this;
        }

        @androidx.annotation.NonNull
        public LocationSettingsRequest.Builder addLocationRequest(@androidx.annotation.NonNull LocationRequest locationRequest) {
            // A null request is ignored instead of being stored, matching addAllLocationRequests.
            if (locationRequest != null) {
                this.locationRequests.add(locationRequest);
            }
            return this;
        }

        @androidx.annotation.NonNull
        public LocationSettingsRequest build() {
            return new LocationSettingsRequest(this.locationRequests, this.alwaysShow, this.needBle);
        }

        @androidx.annotation.NonNull
        public LocationSettingsRequest.Builder setAlwaysShow(boolean alwaysShow) {
            this.alwaysShow = alwaysShow;
            return this;
        }

        @androidx.annotation.NonNull
        public LocationSettingsRequest.Builder setNeedBle(boolean needBle) {
            this.needBle = needBle;
            return this;
        }
    }
}
