/*
 * Sends the bill payment configuration from the Android host to Flutter and tells Flutter to tear
 * the screen down. PayBillFlutterApi opens a BasicMessageChannel on its BinaryMessenger for each
 * call and sends through PayBillFlutterCodec. That codec turns a ConfigMessage into a tagged list
 * of its eleven fields and back again. A ConfigMessage is made through its Builder, whose build()
 * passes every field through a null-checking setter, so an incomplete builder fails before
 * anything is sent. Replies from Flutter reach the caller only as a null callback.
 */
package app.pigeon;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.common.StandardMessageCodec;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Only a container for the codec, the message type, the error helper and the sender; it declares
 * no instance state of its own.
 */
public class PayBillFlutterMessages {

    /**
     * The codec used by PayBillFlutterApi.
     */
    private static class PayBillFlutterCodec extends StandardMessageCodec {
        /**
         * One shared codec instance; the class declares no fields of its own, so getCodec() can
         * hand the same object to every channel.
         */
        public static final PayBillFlutterCodec INSTANCE = new PayBillFlutterCodec();

        private PayBillFlutterCodec() {
        }

        @Override
        protected Object readValueOfType(byte type, @NonNull ByteBuffer buffer) {
            switch (type) {
                case (byte) 128:
                    // The payload after the tag is an ordinary list, so readValue decodes it first
                    // and fromList then maps its positions onto fields.
                    return ConfigMessage.fromList((ArrayList<Object>) readValue(buffer));
                default:
                    return super.readValueOfType(type, buffer);
            }
        }

        @Override
        protected void writeValue(@NonNull ByteArrayOutputStream stream, Object value) {
            // ConfigMessage has to be caught here before delegating, because StandardMessageCodec
            // rejects objects of types it does not know.
            if (value instanceof ConfigMessage) {
                stream.write(128);
                // Writes the field list after the tag through this same overridden method, so
                // nested values still use the standard encodings; readValueOfType reverses exactly
                // this order.
                writeValue(stream, ((ConfigMessage) value).toList());
            } else {
                super.writeValue(stream, value);
            }
        }
    }

    /**
     * Configuration sent to Flutter when the bill payment screen is initialized.
     */
    public static final class ConfigMessage {
        /**
         * ENABLE or DISABLES MOCK DATA
         */
        private @NonNull
        Boolean useMocks;

        public @NonNull
        Boolean getUseMocks() {
            return useMocks;
        }

        public void setUseMocks(@NonNull Boolean setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"useMocks\" is null.");
            }
            this.useMocks = setterArg;
        }

        private @NonNull
        Boolean isProxyEnabled;

        public @NonNull
        Boolean getIsProxyEnabled() {
            return isProxyEnabled;
        }

        public void setIsProxyEnabled(@NonNull Boolean setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"isProxyEnabled\" is null.");
            }
            this.isProxyEnabled = setterArg;
        }

        private @NonNull
        String fingerPrint;

        public @NonNull
        String getFingerPrint() {
            return fingerPrint;
        }

        public void setFingerPrint(@NonNull String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"fingerPrint\" is null.");
            }
            this.fingerPrint = setterArg;
        }

        private @NonNull
        String walletNumber;

        public @NonNull
        String getWalletNumber() {
            return walletNumber;
        }

        public void setWalletNumber(@NonNull String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"walletNumber\" is null.");
            }
            this.walletNumber = setterArg;
        }

        private @NonNull
        String simSerial;

        public @NonNull
        String getSimSerial() {
            return simSerial;
        }

        public void setSimSerial(@NonNull String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"simSerial\" is null.");
            }
            this.simSerial = setterArg;
        }

        private @NonNull
        String idToken;

        public @NonNull
        String getIdToken() {
            return idToken;
        }

        public void setIdToken(@NonNull String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"idToken\" is null.");
            }
            this.idToken = setterArg;
        }

        private @NonNull
        String language;

        public @NonNull
        String getLanguage() {
            return language;
        }

        public void setLanguage(@NonNull String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"language\" is null.");
            }
            this.language = setterArg;
        }

        private @NonNull
        String buildFlavour;

        public @NonNull
        String getBuildFlavour() {
            return buildFlavour;
        }

        public void setBuildFlavour(@NonNull String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"buildFlavour\" is null.");
            }
            this.buildFlavour = setterArg;
        }

        private @NonNull
        String applicationId;

        public @NonNull
        String getApplicationId() {
            return applicationId;
        }

        public void setApplicationId(@NonNull String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"applicationId\" is null.");
            }
            this.applicationId = setterArg;
        }

        private @NonNull
        String baseUrl;

        public @NonNull
        String getBaseUrl() {
            return baseUrl;
        }

        public void setBaseUrl(@NonNull String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"baseUrl\" is null.");
            }
            this.baseUrl = setterArg;
        }

        private @NonNull
        String charlesProxyUrl;

        public @NonNull
        String getCharlesProxyUrl() {
            return charlesProxyUrl;
        }

        public void setCharlesProxyUrl(@NonNull String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"charlesProxyURL\" is null.");
            }
            this.charlesProxyUrl = setterArg;
        }

        /**
         * Constructor is private; use Builder.
         */
        private ConfigMessage() {
        }

        /**
         * Builder for creating an instance of {@link ConfigMessage}.
         */
        public static final class Builder {
            /**
             * Builder fields start as null and stay null until their method is called. Unlike
             * ConfigMessage's setters, these methods accept null without checking, so a missing
             * value only shows up at build().
             */
            private @Nullable
            Boolean useMocks;

            /**
             * ENABLE or DISABLES MOCK DATA
             */
            public @NonNull
            Builder useMocks(@NonNull Boolean setterArg) {
                this.useMocks = setterArg;
                return this;
            }

            private @Nullable
            Boolean isProxyEnabled;

            public @NonNull
            Builder isProxyEnabled(@NonNull Boolean setterArg) {
                this.isProxyEnabled = setterArg;
                return this;
            }

            private @Nullable
            String fingerPrint;

            public @NonNull
            Builder fingerPrint(@NonNull String setterArg) {
                this.fingerPrint = setterArg;
                return this;
            }

            private @Nullable
            String walletNumber;

            public @NonNull
            Builder walletNumber(@NonNull String setterArg) {
                this.walletNumber = setterArg;
                return this;
            }

            private @Nullable
            String simSerial;

            public @NonNull
            Builder simSerial(@NonNull String setterArg) {
                this.simSerial = setterArg;
                return this;
            }

            private @Nullable
            String idToken;

            public @NonNull
            Builder idToken(@NonNull String setterArg) {
                this.idToken = setterArg;
                return this;
            }

            private @Nullable
            String language;

            public @NonNull
            Builder language(@NonNull String setterArg) {
                this.language = setterArg;
                return this;
            }

            private @Nullable
            String buildFlavour;

            public @NonNull
            Builder buildFlavour(@NonNull String setterArg) {
                this.buildFlavour = setterArg;
                return this;
            }

            private @Nullable
            String applicationId;

            public @NonNull
            Builder applicationId(@NonNull String setterArg) {
                this.applicationId = setterArg;
                return this;
            }

            private @Nullable
            String baseUrl;

            public @NonNull
            Builder baseUrl(@NonNull String setterArg) {
                this.baseUrl = setterArg;
                return this;
            }

            private @Nullable
            String charlesProxyUrl;

            public @NonNull
            Builder charlesProxyUrl(@NonNull String setterArg) {
                this.charlesProxyUrl = setterArg;
                return this;
            }


            /**
             * Copies each builder field through ConfigMessage's checking setters in the order
             * below, starting with fingerPrint. The first unset field raises
             * IllegalStateException, so all eleven values must be supplied before build(). For
             * example, a builder given everything except language copies the first four strings
             * and then throws at setLanguage, and no ConfigMessage is returned.
             */
            public @NonNull
            ConfigMessage build() {
                ConfigMessage pigeonReturn = new ConfigMessage();
                pigeonReturn.setFingerPrint(fingerPrint);
                pigeonReturn.setWalletNumber(walletNumber);
                pigeonReturn.setSimSerial(simSerial);
                pigeonReturn.setIdToken(idToken);
                pigeonReturn.setLanguage(language);
                pigeonReturn.setBuildFlavour(buildFlavour);
                pigeonReturn.setApplicationId(applicationId);
                pigeonReturn.setBaseUrl(baseUrl);
                pigeonReturn.setCharlesProxyUrl(charlesProxyUrl);
                pigeonReturn.setIsProxyEnabled(isProxyEnabled);
                pigeonReturn.setUseMocks(useMocks);
                return pigeonReturn;
            }
        }

        /**
         * Lays the fields out by position, not by name: fingerPrint at index 0 through
         * charlesProxyUrl at 8, then isProxyEnabled at 9 and useMocks at 10. fromList reads the
         * same indexes, so reordering or adding a field means changing both together, and any
         * reader of this list depends on that order.
         */
        @NonNull
        ArrayList<Object> toList() {
            ArrayList<Object> toListResult = new ArrayList<Object>(11);
            toListResult.add(fingerPrint);
            toListResult.add(walletNumber);
            toListResult.add(simSerial);
            toListResult.add(idToken);
            toListResult.add(language);
            toListResult.add(buildFlavour);
            toListResult.add(applicationId);
            toListResult.add(baseUrl);
            toListResult.add(charlesProxyUrl);
            toListResult.add(isProxyEnabled);
            toListResult.add(useMocks);
            return toListResult;
        }

        /**
         * Expects at least eleven entries in toList order. A shorter list throws
         * IndexOutOfBoundsException, a value of the wrong type at an index throws
         * ClassCastException, and a null entry is rejected by its setter with
         * IllegalStateException.
         */
        static @NonNull
        ConfigMessage fromList(@NonNull ArrayList<Object> list) {
            ConfigMessage pigeonResult = new ConfigMessage();
            Object fingerPrint = list.get(0);
            pigeonResult.setFingerPrint((String) fingerPrint);
            Object walletNumber = list.get(1);
            pigeonResult.setWalletNumber((String) walletNumber);
            Object simSerial = list.get(2);
            pigeonResult.setSimSerial((String) simSerial);
            Object idToken = list.get(3);
            pigeonResult.setIdToken((String) idToken);
            Object language = list.get(4);
            pigeonResult.setLanguage((String) language);
            Object buildFlavour = list.get(5);
            pigeonResult.setBuildFlavour((String) buildFlavour);
            Object applicationId = list.get(6);
            pigeonResult.setApplicationId((String) applicationId);
            Object baseUrl = list.get(7);
            pigeonResult.setBaseUrl((String) baseUrl);
            Object charlesProxyUrl = list.get(8);
            pigeonResult.setCharlesProxyUrl((String) charlesProxyUrl);
            Object isProxyEnabled = list.get(9);
            pigeonResult.setIsProxyEnabled((Boolean) isProxyEnabled);
            Object useMocks = list.get(10);
            pigeonResult.setUseMocks((Boolean) useMocks);
            return pigeonResult;
        }
    }

    /**
     * Builds a three-entry error list: the exception's toString, its simple class name, and a text
     * holding the cause and the full stack trace. For new IllegalStateException("x") the first two
     * entries are "java.lang.IllegalStateException: x" and "IllegalStateException", and the third
     * begins with "Cause: null".
     */
    @NonNull
    private static ArrayList<Object> wrapError(@NonNull Throwable exception) {
        ArrayList<Object> errorList = new ArrayList<Object>(3);
        errorList.add(exception.toString());
        errorList.add(exception.getClass().getSimpleName());
        errorList.add(
                "Cause: " + exception.getCause() + ", Stacktrace: " + Log.getStackTraceString(exception));
        return errorList;
    }

    /**
     * Sends messages from the host to Flutter over the PayBillFlutterApi channels.
     */
    public static final class PayBillFlutterApi {

        /**
         * Every channel is opened on this messenger. The class holds no other state, so one
         * instance can serve repeated initialize and destroy calls.
         */
        private final @NonNull
        BinaryMessenger binaryMessenger;

        public PayBillFlutterApi(@NonNull BinaryMessenger argBinaryMessenger) {
            this.binaryMessenger = argBinaryMessenger;
        }

        /**
         * Public interface for sending reply.
         */
        public interface Reply<T> {
            void reply(T reply);
        }

        /**
         * The codec used by PayBillFlutterApi.
         */
        static @NonNull
        MessageCodec<Object> getCodec() {
            return PayBillFlutterCodec.INSTANCE;
        }

        /**
         * Wraps the config as the single entry of the argument list and sends it; the codec then
         * writes the ConfigMessage under tag 128. A new channel object is built per call, and it
         * reaches the receiver by its channel name.
         */
        public void initialize(@NonNull ConfigMessage appConfigArg, Reply<Void> callback) {
            BasicMessageChannel<Object> channel =
                    new BasicMessageChannel<>(
                            binaryMessenger, "dev.flutter.pigeon.PayBillFlutterApi.initialize", getCodec());
            channel.send(
                    new ArrayList<Object>(Collections.singletonList(appConfigArg)),
                    channelReply -> {
                        onInitializeReply(callback, channelReply);
                    });
        }

        /**
         * channelReply is not inspected. The callback gets null whenever any reply arrives,
         * whatever Flutter sent back, whether that is an error list or an empty reply.
         */
        private static void onInitializeReply(Reply<Void> callback, Object channelReply) {
            callback.reply(null);
        }


        /**
         * Sends null as the message because destroy takes no arguments; its reply is handled the
         * same way as initialize's.
         */
        public void destroy(Reply<Void> callback) {
            BasicMessageChannel<Object> channel =
                    new BasicMessageChannel<>(
                            binaryMessenger, "dev.flutter.pigeon.PayBillFlutterApi.destroy", getCodec());
            channel.send(
                    null,
                    channelReply -> {
                        onDestroyReply(callback, channelReply);
                    });
        }

        /**
         * As with initialize, the reply's content is ignored and the callback receives null.
         */
        private static void onDestroyReply(Reply<Void> callback, Object channelReply) {
            callback.reply(null);
        }
    }
}
