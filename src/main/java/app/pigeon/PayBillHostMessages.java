/*
 * Defines the data types and the error format shared by the host-side bill payment channels.
 * PayBillHostHandler is what the app implements, and ReceiptDownload is the one structured
 * argument. PayBillHostCodec encodes a ReceiptDownload under tag 128 as a two-element list.
 * wrapError turns any handler failure into the three-entry error list that PayBillHostApi sends
 * back, and a FlutterError lets a handler choose the code, message and details itself.
 */
package app.pigeon;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.flutter.plugin.common.StandardMessageCodec;

import java.io.ByteArrayOutputStream;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Map;

public class PayBillHostMessages {
    /**
     * Error class for passing custom error details to Flutter.
     */
    public static class FlutterError extends RuntimeException {


        /**
         * The error code.
         */
        public final String code;

        /**
         * The error details. Must be a datatype supported by the api codec.
         */
        public final Object details;

        /**
         * The message goes to RuntimeException, so getMessage() returns it unchanged when
         * wrapError builds the reply.
         */
        public FlutterError(@NonNull String code, @Nullable String message, @Nullable Object details) {
            super(message);
            this.code = code;
            this.details = details;
        }
    }

    /**
     * Generated interface from Pigeon that represents a handler of messages from Flutter.
     */
    public interface PayBillHostHandler {
        /**
         * Each method is called from the matching channel in PayBillHostApi.setUp. Throwing a
         * FlutterError sets the error reply's contents, while any other Throwable yields the
         * generic three-entry error.
         */
        void stopLoading();

        void onSessionExpired();

        void onEndDrawerOpenButtonClicked();

        void onBillReceiptDownload(@NonNull ReceiptDownload fileData);

        void initializeOfflineMeter();

        void broadcastEventStream(@NonNull Map<String, String> value);

    }

    static class PayBillHostCodec extends StandardMessageCodec {
        public static final PayBillHostCodec INSTANCE = new PayBillHostCodec();

        private PayBillHostCodec() {
        }

        @Override
        protected Object readValueOfType(byte type, @NonNull ByteBuffer buffer) {
            // Uses the same signed-byte rule as writeValue: the tag written as 128 is read back as
            // -128, which is what (byte) 128 equals.
            switch (type) {
                case (byte) 128:
                    return ReceiptDownload.fromList((ArrayList<Object>) readValue(buffer));
                default:
                    return super.readValueOfType(type, buffer);
            }
        }

        @Override
        protected void writeValue(@NonNull ByteArrayOutputStream stream, Object value) {
            // A ReceiptDownload is written as tag 128 followed by its field list; every other
            // value uses the standard encodings.
            if (value instanceof ReceiptDownload) {
                stream.write(128);
                writeValue(stream, ((ReceiptDownload) value).toList());
            } else {
                super.writeValue(stream, value);
            }
        }
    }

    /**
     * Url and file name of a bill receipt to download.
     */
    public static final class ReceiptDownload {
        private @NonNull
        String fileName;

        public @NonNull
        String getFileName() {
            return fileName;
        }

        public void setFileName(@NonNull String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"fileName\" is null.");
            }
            this.fileName = setterArg;
        }

        private @NonNull
        String url;

        public @NonNull
        String getUrl() {
            return url;
        }

        public void setUrl(@NonNull String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"url\" is null.");
            }
            this.url = setterArg;
        }

        /**
         * Constructor is non-public; use Builder.
         */
        ReceiptDownload() {
        }

        /**
         * Builder for creating an instance of {@link ReceiptDownload}.
         */
        public static final class Builder {
            private @Nullable
            String fileName;

            @ApiMethod
            @NonNull
            public Builder fileName(@NonNull String fileName) {
                this.fileName = fileName;
                return this;
            }

            private @Nullable
            String url;

            @ApiMethod
            @NonNull
            public Builder url(@NonNull String url) {
                this.url = url;
                return this;
            }


            @NonNull
            public ReceiptDownload build() {
                ReceiptDownload pigeonReturn = new ReceiptDownload();
                // Both fields must be set. setUrl runs first, so when both are missing the
                // exception names url.
                pigeonReturn.setUrl(url);
                pigeonReturn.setFileName(fileName);
                return pigeonReturn;
            }
        }

        @NonNull
        ArrayList<Object> toList() {
            // The order is url at index 0 and fileName at index 1, the reverse of the declaration
            // order above, and fromList reads the same positions. For example, url "u" and
            // fileName "f" are written as ["u", "f"].
            ArrayList<Object> toListResult = new ArrayList<Object>(2);
            toListResult.add(url);
            toListResult.add(fileName);
            return toListResult;
        }

        static @NonNull
        ReceiptDownload fromList(@NonNull ArrayList<Object> list) {
            // A list shorter than two entries throws IndexOutOfBoundsException, and a null at
            // either index is rejected by the setter with IllegalStateException.
            ReceiptDownload pigeonResult = new ReceiptDownload();
            Object url = list.get(0);
            pigeonResult.setUrl((String) url);
            Object fileName = list.get(1);
            pigeonResult.setFileName((String) fileName);
            return pigeonResult;
        }
    }

    @NonNull
    protected static ArrayList<Object> wrapError(@NonNull Throwable exception) {
        ArrayList<Object> errorList = new ArrayList<Object>(3);
        if (exception instanceof FlutterError) {
            FlutterError error = (FlutterError) exception;
            errorList.add(error.code);
            errorList.add(error.getMessage());
            errorList.add(error.details);
        } else {
            errorList.add(exception.toString());
            errorList.add(exception.getClass().getSimpleName());
            errorList.add(
                    "Cause: " + exception.getCause() + ", Stacktrace: " + Log.getStackTraceString(exception));
        }
        return errorList;
    }

    /**
     * Marker annotation on the builder's setter methods.
     */
    @Retention(RetentionPolicy.CLASS)
    @Target(ElementType.METHOD)
    @interface ApiMethod {
    }
}
