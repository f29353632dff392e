package app.failure;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Preconditions;

/**
 * An exception that carries an integer error code along with its message.
 */

public class CodedException extends Exception
{
    /**
     * Codes fall in four groups: 300 to 301, 200 to 207, 100 to 102, and 1 to 17. Only the two
     * 300-range codes carry the PublicApi mark.
     */
    @com.google.firebase.annotations.PublicApi
    public static final int CODE_300 = 300;
    @com.google.firebase.annotations.PublicApi
    public static final int CODE_301 = 301;
    public static final int CODE_200 = 200;
    public static final int CODE_201 = 201;
    public static final int CODE_202 = 202;
    public static final int CODE_203 = 203;
    public static final int CODE_204 = 204;
    public static final int CODE_205 = 205;
    public static final int CODE_206 = 206;
    public static final int CODE_207 = 207;
    public static final int CODE_100 = 100;
    public static final int CODE_101 = 101;
    public static final int CODE_102 = 102;
    public static final int CODE_1 = 1;

    public static final int CODE_2 = 2;

    public static final int CODE_3 = 3;

    public static final int CODE_4 = 4;

    public static final int CODE_5 = 5;

    public static final int CODE_6 = 6;

    public static final int CODE_7 = 7;

    public static final int CODE_8 = 8;

    public static final int CODE_9 = 9;

    public static final int CODE_10 = 10;

    public static final int CODE_11 = 11;

    public static final int CODE_12 = 12;

    public static final int CODE_13 = 13;

    public static final int CODE_14 = 14;

    public static final int CODE_15 = 15;

    public static final int CODE_16 = 16;

    public static final int CODE_17 = 17;

    /**
     * The error code for the failure, one of the CODE_ constants.
     * @see #getErrorCode()
     */
    @ErrorCode2
    private final int errorCode;

    /**
     * Initialize a coded exception with the specified error code and a more detailed description.
     *
     * @param message A message describing the error in more detail
     * @param code    A code to be associated with the message
     */
    @com.google.firebase.annotations.PublicApi
    public CodedException(@NonNull String message, @ErrorCode2 int code) {
        // The message check sits inside the super call because a constructor may run nothing
        // before super. The message reaches Exception only after Preconditions.checkNotEmpty
        // returns.
        super(Preconditions.checkNotEmpty(message, "Provided message must not be empty."));
        // Any int is stored as given. ErrorCode2 has class retention, so nothing at runtime limits
        // the code to the CODE_ constants.
        errorCode = code;
    }

    /**
     * Gets the error code of this {@code CodedException}.
     *
     * @return the error code of this {@code CodedException}
     */
    @ErrorCode2
    public int getErrorCode() {
        return errorCode;
    }

    /**
     * Constructs an instance of {@code CodedException} with the specified detail message
     * and cause.
     *
     * @param message A message describing the error in more detail
     * @param code    A code to be associated with the message
     * @param cause   The reason for the error
     */
    @com.google.firebase.annotations.PublicApi
    public CodedException(@NonNull String message, @ErrorCode2 int code,
                          @Nullable Throwable cause) {
        // Same message rule as the two-argument constructor. A null cause is passed on and leaves
        // the exception without a cause.
        super(Preconditions.checkNotEmpty(message, "Provided message must not be empty."),
                cause);
        errorCode = code;
    }

    /**
     * Marks an int as one of the error codes above.
     */
    @Retention(RetentionPolicy.CLASS)
    public @interface ErrorCode2{
    }

}
