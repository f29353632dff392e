/*
 * Parcelable container that splits second-factor entries into a phone list and a TOTP list so each
 * can be written as a typed list. fromInfoList builds it from a mixed list, and getMultiFactorInfo
 * merges the two lists back. writeToParcel and MultiFactorInfoListCreator serialize it with field
 * ids 1 and 2, which must stay in step.
 */
package auth;

import android.os.Parcel;
import android.os.Parcelable;

import app.auth.MultiFactorInfo;
import authapi.PhoneMultiFactorInfo;
import authapi.TotpMultiFactorInfo;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

@SafeParcelable.Class(creator = "MultiFactorInfoListCreator")
public final class MultiFactorInfoListHolder extends AbstractSafeParcelable {
  @SafeParcelable.Constructor
  MultiFactorInfoListHolder(
      @SafeParcelable.Param(id = 1) List<PhoneMultiFactorInfo> phoneMultiFactorInfo,
      @SafeParcelable.Param(id = 2) List<TotpMultiFactorInfo> totpMultiFactorInfo) {
    // A parcel missing either field gives a null list here, which becomes an empty list, so
    // neither field is ever null afterwards.
    this.phoneMultiFactorInfoList =
        phoneMultiFactorInfo == null ? new ArrayList<>() : phoneMultiFactorInfo;
    this.totpMultiFactorInfoList =
        totpMultiFactorInfo == null ? new ArrayList<>() : totpMultiFactorInfo;
  }

  @SafeParcelable.Field(getter = "getPhoneMultiFactorInfoList", id = 1)
  private final List<PhoneMultiFactorInfo> phoneMultiFactorInfoList;

  @SafeParcelable.Field(getter = "getTotpMultiFactorInfoList", id = 2)
  private final List<TotpMultiFactorInfo> totpMultiFactorInfoList;

  /**
   * Creates a new {@code MultiFactorInfoListHolder} instance. If the input {@code infoList} is
   * {@code null} or empty, {@code null} is returned instead.
   *
   * @param infoList Input list of {@link MultiFactorInfo} instances.
   * @return A new instance of {@link MultiFactorInfoListHolder} or {@code null} if {@code infoList}
   *     is null or empty.
   */
  public static MultiFactorInfoListHolder fromInfoList(List<MultiFactorInfo> infoList) {
    // Returns null rather than an empty holder, so callers must check for null.
    if (infoList == null || infoList.isEmpty()) {
      return null;
    }
    List<PhoneMultiFactorInfo> phoneMultiFactorInfoList = new ArrayList<>();
    List<TotpMultiFactorInfo> totpMultiFactorInfoList = new ArrayList<>();
    for (MultiFactorInfo info : infoList) {
      // Entries that are neither phone nor TOTP factors are dropped silently.
      if (info instanceof PhoneMultiFactorInfo) {
        phoneMultiFactorInfoList.add((PhoneMultiFactorInfo) info);
      } else if (info instanceof TotpMultiFactorInfo) {
        totpMultiFactorInfoList.add((TotpMultiFactorInfo) info);
      }
    }
    return new MultiFactorInfoListHolder(phoneMultiFactorInfoList, totpMultiFactorInfoList);
  }

  /**
   * Order is rebuilt as all phone factors and then all TOTP factors, so an input of [totp A, phone
   * B] comes back as [phone B, totp A].
   */
  public final List<MultiFactorInfo> getMultiFactorInfo() {
    List<MultiFactorInfo> multiFactorInfoList = new ArrayList<>();
    for (PhoneMultiFactorInfo phoneMultiFactorInfo : phoneMultiFactorInfoList) {
      multiFactorInfoList.add(phoneMultiFactorInfo);
    }
    for (TotpMultiFactorInfo totpMultiFactorInfo : totpMultiFactorInfoList) {
      multiFactorInfoList.add(totpMultiFactorInfo);
    }
    return multiFactorInfoList;
  }

  public static final Parcelable.Creator<MultiFactorInfoListHolder> CREATOR =
      new MultiFactorInfoListCreator();

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    int dataPosition = SafeParcelWriter.beginObjectHeader(dest);
    // These field ids must match the ones read in MultiFactorInfoListCreator and those in the
    // SafeParcelable annotations.
    SafeParcelWriter.writeTypedList(dest, 1, phoneMultiFactorInfoList, false);
    SafeParcelWriter.writeTypedList(dest, 2, totpMultiFactorInfoList, false);
    SafeParcelWriter.finishObjectHeader(dest, dataPosition);
  }
}
