/*
 * Pairs an ErrorCode with an optional message and renders the pair as a JSON object or as short
 * text. The code appears as its int from getCode, and a null message is left out of both forms.
 */
package fido.u2f.wire;

import com.google.android.gms.fido.u2f.api.common.ErrorCode;

import androidx.annotation.VisibleForTesting;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.annotation.NonNull;

@Deprecated
public class ErrorResponse {
    @VisibleForTesting
    @NonNull
    public static final String ERROR_CODE_KEY = "errorCode";
    @VisibleForTesting
    @NonNull
    public static final String ERROR_MESSAGE_KEY = "errorMessage";
    private final ErrorCode errorCode;
    private final String errorMessage;

    public ErrorResponse(@NonNull ErrorCode errorCode) {
        this.errorCode = errorCode;
        // In this form getErrorMessage returns null, and toJson and toString drop the message.
        this.errorMessage = null;
    }

    public ErrorResponse(@NonNull ErrorCode errorCode, @NonNull String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @NonNull
    public ErrorCode getErrorCode() {
        return this.errorCode;
    }

    @NonNull
    public String getErrorMessage() {
        return this.errorMessage;
    }

    @NonNull
    public JSONObject toJson() {
        JSONObject jSONObject = new JSONObject();
        try {
            // A JSONException is rethrown unchecked, so toJson declares none; e.g. code 2 with
            // message "x" gives {"errorCode":2,"errorMessage":"x"}.
            jSONObject.put(ERROR_CODE_KEY, this.errorCode.getCode());
            if (this.errorMessage != null) {
                jSONObject.put(ERROR_MESSAGE_KEY, this.errorMessage);
            }
            return jSONObject;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    @NonNull
    public String toString() {
        if (this.errorMessage == null) {
            // Locale.ENGLISH keeps digits ASCII whatever the device locale; e.g. code 2 without a
            // message prints {errorCode: 2}. The message is not quoted, so this text is not JSON.
            return String.format(Locale.ENGLISH, "{errorCode: %d}", new Object[]{Integer.valueOf(this.errorCode.getCode())});
        }
        return String.format(Locale.ENGLISH, "{errorCode: %d, errorMessage: %s}", new Object[]{Integer.valueOf(this.errorCode.getCode()), this.errorMessage});
    }
}
