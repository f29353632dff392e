/*
 * Holds up to three UvmEntry values as a SafeParcelable list under field id 1. The builder
 * enforces the limit of three. The constructor, which UvmEntriesCreator uses during unparcelling,
 * accepts any list, including null. Equality treats the list as a set, ignoring order and repeated
 * entries, and hashCode hashes a HashSet copy so that it agrees.
 */
package app.webauthn;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

@SafeParcelable.Class(creator = "UvmEntriesCreator")
public class UvmEntries extends AbstractSafeParcelable {
    @androidx.annotation.NonNull
    public static final Parcelable.Creator<UvmEntries> CREATOR = new UvmEntriesCreator();
    /**
     * Null and empty are different states: equals treats two null lists as equal, but a null list
     * as unequal to an empty one.
     */
    @SafeParcelable.Field(getter = "getUvmEntryList", id = 1)
    @androidx.annotation.Nullable
    private final List uvmEntryList;

    public static final class UvmEntriesBuilder {
        private final List entries = new ArrayList();

        @androidx.annotation.NonNull
        public UvmEntriesBuilder addEntries(@androidx.annotation.NonNull List<UvmEntry> uvmEntries) {
            // Checks the combined size before adding, so a rejected batch leaves the builder
            // unchanged; for example, 2 stored entries plus a list of 2 gives 4, which fails with
            // IllegalArgumentException.
            com.google.android.gms.common.internal.Preconditions.checkArgument(this.entries.size() + uvmEntries.size() <= 3);
            this.entries.addAll(uvmEntries);
            return this;
        }

        @androidx.annotation.NonNull
        public UvmEntriesBuilder addEntry(@androidx.annotation.Nullable UvmEntry uvmEntry) {
            // Accepts a null entry; once three entries are stored, any further call throws
            // IllegalStateException.
            if (this.entries.size() < 3) {
                this.entries.add(uvmEntry);
                return this;
            }
            throw new IllegalStateException();
        }

        @androidx.annotation.NonNull
        public UvmEntries build() {
            return new UvmEntries(this.entries);
        }
    }

    @SafeParcelable.Constructor
    UvmEntries(@SafeParcelable.Param(id = 1) @androidx.annotation.Nullable List list) {
        this.uvmEntryList = list;
    }

    @androidx.annotation.Nullable
    public List<UvmEntry> getUvmEntryList() {
        return this.uvmEntryList;
    }

    @Override
    public boolean equals(@androidx.annotation.NonNull Object object) {
        if (!(object instanceof UvmEntries)) {
            return false;
        }
        UvmEntries uvmEntries = (UvmEntries) object;
        List list = this.uvmEntryList;
        if (list == null && uvmEntries.uvmEntryList == null) {
            return true;
        }
        if (list == null) {
            return false;
        }
        List list2 = uvmEntries.uvmEntryList;
        // Mutual containsAll compares contents as sets: [A, A, B] and [B, A] are equal, because
        // each contains every element of the other.
        if (list2 == null || !list.containsAll(list2) || !uvmEntries.uvmEntryList.containsAll(this.uvmEntryList)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.uvmEntryList == null ? null : new HashSet(this.uvmEntryList));
    }

    @Override
    public void writeToParcel(@androidx.annotation.NonNull Parcel parcel, int i) {
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        // With writeNull false, a null list writes nothing, and UvmEntriesCreator then hands null
        // back to the constructor.
        SafeParcelWriter.writeTypedList(parcel, 1, getUvmEntryList(), false);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
