package moduleinstall;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.CommonStatusCodes;

/**
 * Status codes for statuses from the Module Install APIs.
 */
public final class ModuleInstallStatusCodes extends CommonStatusCodes {

  /** The request was successful. */
  public static final int SUCCESS = 0;

  /** The module is not known. */
  public static final int UNKNOWN_MODULE = 46000;

  /** The module is not allowed. */
  public static final int NOT_ALLOWED_MODULE = 46001;

  /** The module was not found. */
  public static final int MODULE_NOT_FOUND = 46002;

  /** Insufficient storage to download and install the module. */
  public static final int INSUFFICIENT_STORAGE = 46003;

  /**
   * Only constants and a static lookup; the class is not meant to be instantiated.
   */
  private ModuleInstallStatusCodes() {}

  /**
   * Gets the constant name of an status code from the Module Install APIs.
   *
   * @param statusCode status code from the Module Install APIs.
   * @return name of the status code.
   */
  @NonNull
  public static String getModuleStatusString(int statusCode) {
    // Only the module-specific codes are named here; every other code, SUCCESS included, is named
    // by CommonStatusCodes.
    switch (statusCode) {
      case UNKNOWN_MODULE:
        return "UNKNOWN_MODULE";
      case NOT_ALLOWED_MODULE:
        return "NOT_ALLOWED_MODULE";
      case MODULE_NOT_FOUND:
        return "MODULE_NOT_FOUND";
      case INSUFFICIENT_STORAGE:
        return "INSUFFICIENT_STORAGE";
      default:
        return CommonStatusCodes.getStatusCodeString(statusCode);
    }
  }
}
