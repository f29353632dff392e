package pigeon;

import android.util.Log;

import java.util.ArrayList;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Error wrapping and the host API that handles messages from Flutter.
 */
public class ErrorWrapper {
  /** Error whose code, message and details are sent back to Flutter. */
  public static class FlutterError extends RuntimeException {
    
    /** The error code. */
    public final String code;
    
    /** The error details. */
    public final Object details;
    
      public FlutterError(
          @NonNull String code,
          @Nullable String message,
          @Nullable Object details) {
        super(message);
        this.code = code;
        this.details = details;
      }
  }
  
  
  
  /**
   * Always returns three entries in the order code, message, details, which is the order the
   * PigeonMessages handlers read at indexes 0 to 2. A FlutterError keeps its own fields. Any other
   * Throwable, for example IllegalStateException("x"), yields "java.lang.IllegalStateException:
   * x", then "IllegalStateException", then a string with its cause and stack trace.
   */
  @NonNull
  protected static ArrayList<Object> wrapError(@NonNull Throwable exception) {

      ArrayList<Object> errorList = new ArrayList<>(3);
      if (exception instanceof FlutterError) {
      FlutterError error = (FlutterError) exception;
      errorList.add(error.code);
      errorList.add(error.getMessage());
      errorList.add(error.details);

    } else {
      errorList.add(exception.toString());
      errorList.add(exception.getClass().getSimpleName());
      errorList.add("Cause: " + exception.getCause() + ", Stacktrace: " + Log.getStackTraceString(exception));
    }
    return errorList;
  }
  /** Generated interface from Pigeon that represents a handler of messages from Flutter.*/
  public interface HostApi {

    void start();


    void stop();


    /**
     * Implementations must not return null here or from isReady. isSupported and isEnabled may
     * return null.
     */
    @NonNull
    Boolean isActive();


    @NonNull
    Boolean isReady();


    @Nullable
    Boolean isSupported();


    @Nullable
    Boolean isEnabled();


    void reset();


    void dispose();


    void release();


    void init(@NonNull String id);


    void add(@NonNull String id);


    void remove(@NonNull String id);


    void update(@NonNull String id,@NonNull String name,@NonNull String price);


    void configure(@NonNull Double timer,@NonNull String deviceId,@NonNull String businessId);


    void setName(@NonNull String deviceName);
  }
}
