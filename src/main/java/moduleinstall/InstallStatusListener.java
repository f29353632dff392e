package moduleinstall;

import androidx.annotation.NonNull;

/**
 * Receives install progress; registered through ModuleInstallClient or set on a
 * ModuleInstallRequest.
 */
public interface InstallStatusListener {

  /** Callback when an install status update is issued. */
  void onStatusUpdate(@NonNull ModuleInstallStatusUpdate update);
}
