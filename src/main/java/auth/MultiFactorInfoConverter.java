package auth;

import android.text.TextUtils;

import app.auth.MultiFactorInfo;
import authapi.PhoneMultiFactorInfo;
import authapi.TotpMultiFactorInfo;

import com.google.android.gms.internal.firebase_auth_api.zzafq;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Preconditions;

/** Contains converter functions for constructing {@link MultiFactorInfo} instances. */
public final class MultiFactorInfoConverter {

  /**
   * Converts a list of {@link zzafq} instances to a list of {@link MultiFactorInfo}
   * instances.
   *
   * @param protoList The list to be converted.
   * @return A list of {@link MultiFactorInfo} instances, which may be empty if the input list is
   *     {@code null} or empty.
   */
  public static List<MultiFactorInfo> fromProtoList(List<zzafq> protoList) {
    // Null and empty inputs both give a new mutable empty list, never null.
    if (protoList == null || protoList.isEmpty()) {
      return new ArrayList<>();
    }
    List<MultiFactorInfo> multiFactorInfoList = new ArrayList<>();
    for (zzafq multiFactorInfoProto : protoList) {
      MultiFactorInfo multiFactorInfo = fromProto(multiFactorInfoProto);
      // Entries that convert to null, being null or holding neither phone nor TOTP info, are left
      // out, so the result may be shorter than the input.
      if (multiFactorInfo != null) {
        multiFactorInfoList.add(multiFactorInfo);
      }
    }
    return multiFactorInfoList;
  }

  /**
   * Converts a single {@link zzafq} to a {@link MultiFactorInfo} instance.
   *
   * @param multiFactorInfoProto The object to convert.
   * @return A {@link MultiFactorInfo} instance, or {@code null} if the input param is {@code null}
   *     or holds neither a phone number nor TOTP info.
   */
  @Nullable
  public static MultiFactorInfo fromProto(zzafq multiFactorInfoProto) {
    if (multiFactorInfoProto == null) {
      return null;
    }
    // Stays null when neither branch matches, which callers such as fromProtoList must handle.
    MultiFactorInfo multiFactorInfo = null;
    String phoneNumber = multiFactorInfoProto.zze();
    // A non-empty phone number wins: an entry carrying both phone and TOTP data becomes a
    // PhoneMultiFactorInfo.
    if (!TextUtils.isEmpty(phoneNumber)) {
      multiFactorInfo =
          new PhoneMultiFactorInfo(
              multiFactorInfoProto.zzd(),
              multiFactorInfoProto.zzc(),
              multiFactorInfoProto.zza(),
              Preconditions.checkNotEmpty(phoneNumber));
    } else if (multiFactorInfoProto.zzb() != null) {
      multiFactorInfo =
          new TotpMultiFactorInfo(
              multiFactorInfoProto.zzd(),
              multiFactorInfoProto.zzc(),
              multiFactorInfoProto.zza(),
              Preconditions.checkNotNull(
                  multiFactorInfoProto.zzb(), "totpInfo cannot be null."));
    }
    return multiFactorInfo;
  }
}
