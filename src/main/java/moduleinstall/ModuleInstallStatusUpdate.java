package moduleinstall;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.annotation.KeepForSdk;

/**
 * Event class for download completion, failure, or progress updates, sent to {@link
 * InstallStatusListener#onStatusUpdate(ModuleInstallStatusUpdate)}.
 */
@SafeParcelable.Class(creator = "ModuleInstallStatusUpdateCreator")
public class ModuleInstallStatusUpdate extends AbstractSafeParcelable {

  @NonNull
  public static final Parcelable.Creator<ModuleInstallStatusUpdate> CREATOR =
      new ModuleInstallStatusUpdateCreator();

  /** Module install state annotation. */
  @Retention(RetentionPolicy.CLASS)
  public @interface InstallState {
    /** Unknown state. */
    int UNKNOWN = 0;

    /** The install request is accepted and pending for the module download to start. */
    int PENDING = 1;

    /** Downloading the module. */
    int DOWNLOADING = 2;

    /** Module download finished. */
    int DOWNLOADED = 3;

    /** Installing the downloaded module. */
    int INSTALLING = 4;

    /** Module download and installation are complete. */
    int INSTALLED = 5;

    /** The install has failed and is aborted. */
    int FAILED = 6;

    /** The install has been cancelled. */
    int CANCELED = 7;
  }

  /** The integer ID of the install session. */
  @SafeParcelable.Field(getter = "getSessionId", id = 1)
  private final int sessionId;

  /** The install state of the feature that is associated with this install session. */
  @SafeParcelable.Field(getter = "getInstallState", id = 2)
  @InstallState
  private final int installState;

  /** Number of bytes downloaded so far. */
  @Nullable
  @SafeParcelable.Field(getter = "getBytesDownloaded", id = 3)
  private final Long bytesDownloaded;

  /** Total size in bytes to be downloaded. */
  @Nullable
  @SafeParcelable.Field(getter = "getTotalBytesToDownload", id = 4)
  private final Long totalBytesToDownload;

  /** The error code for the install session. */
  @SafeParcelable.Field(getter = "getErrorCode", id = 5)
  private final int errorCode;

  /**
   * Not parcelled; it is derived again from the two byte counts on every construction, including
   * in the creator.
   */
  @Nullable private final Progress progress;

  /**
   * Constructs a status update; progress is only set when both byte counts are known and the
   * total is non-zero.
   */
  @KeepForSdk
  @SafeParcelable.Constructor
  public ModuleInstallStatusUpdate(
      @SafeParcelable.Param(id = 1) int sessionId,
      @SafeParcelable.Param(id = 2) @InstallState int installState,
      @Nullable @SafeParcelable.Param(id = 3) Long bytesDownloaded,
      @Nullable @SafeParcelable.Param(id = 4) Long totalBytesToDownload,
      @SafeParcelable.Param(id = 5) int errorCode) {
    this.sessionId = sessionId;
    this.installState = installState;
    this.bytesDownloaded = bytesDownloaded;
    this.totalBytesToDownload = totalBytesToDownload;
    this.errorCode = errorCode;
    // The null tests must come before the zero test, which unboxes the Long. Progress is null when
    // either count is missing or the total is 0, which also keeps Progress's non-zero check from
    // failing. Example: 512 of 2048 bytes gives a Progress; 0 of 0 gives null.
    this.progress =
        bytesDownloaded == null
                || totalBytesToDownload == null
                || totalBytesToDownload == 0
            ? null
            : new Progress(bytesDownloaded, totalBytesToDownload);
  }

  /** The error code for the install session. */
  public int getErrorCode() {
    return errorCode;
  }

  /**
   * Returned as received; values outside InstallState are not rejected.
   */
  @InstallState
  public int getInstallState() {
    return installState;
  }

  /** The download progress. */
  @Nullable
  public Progress getProgress() {
    return progress;
  }

  /** The integer ID of the install session. */
  public int getSessionId() {
    return sessionId;
  }

  @Override
  public void writeToParcel(@NonNull Parcel dest, int flags) {
    // Field ids here must match the cases in ModuleInstallStatusUpdateCreator.
    int dataPosition = SafeParcelWriter.beginObjectHeader(dest);
    SafeParcelWriter.writeInt(dest, 1, getSessionId());
    SafeParcelWriter.writeInt(dest, 2, getInstallState());
    // Counts are written from the boxed fields, not from progress, so a count with a zero total
    // still round-trips; a null count writes no field.
    SafeParcelWriter.writeLongObject(dest, 3, bytesDownloaded, false);
    SafeParcelWriter.writeLongObject(dest, 4, totalBytesToDownload, false);
    SafeParcelWriter.writeInt(dest, 5, getErrorCode());
    SafeParcelWriter.finishObjectHeader(dest, dataPosition);
  }

  /** Download progress. This is an immutable object. */
  public static class Progress {
    private final long bytesDownloaded;
    private final long totalBytesToDownload;

    Progress(long bytesDownloaded, long totalBytesToDownload) {
      // Only reached through the outer constructor, which already filters out a zero total.
      Preconditions.checkNotZero(totalBytesToDownload);
      this.bytesDownloaded = bytesDownloaded;
      this.totalBytesToDownload = totalBytesToDownload;
    }

    /** Number of bytes downloaded so far. */
    public long getBytesDownloaded() {
      return bytesDownloaded;
    }

    /** Total size in bytes to be downloaded. */
    public long getTotalBytesToDownload() {
      return totalBytesToDownload;
    }
  }
}
