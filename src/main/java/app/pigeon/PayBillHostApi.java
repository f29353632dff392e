/*
 * Binds the six Flutter-to-host calls of the bill payment screen to a PayBillHostHandler. setUp
 * opens one BasicMessageChannel per call name on the messenger, all using PayBillHostCodec, so a
 * ReceiptDownload argument arrives already decoded. Each message handler runs the matching handler
 * method. It replies with a one-element list holding null on success, or with the three-entry list
 * from PayBillHostMessages.wrapError when the method throws. Passing a null handler clears all six
 * channels instead.
 */
package app.pigeon;

import java.util.ArrayList;
import java.util.Map;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;

/**
 * Registers the host-side handlers for PayBillHostApi messages from Flutter.
 */
public abstract class PayBillHostApi {
    /**
     * The codec used by PayBillHostApi.
     */
    public static MessageCodec getCodec() {
        // Returns the host codec, which reads tag 128 as ReceiptDownload; a channel carrying a
        // ReceiptDownload needs it rather than the plain StandardMessageCodec.
        return PayBillHostMessages.PayBillHostCodec.INSTANCE;
    }

    /**
     * Sets up a {@link PayBillHostMessages.PayBillHostHandler} to handle messages from dart.
     */
    public static void setUp(
            BinaryMessenger binaryMessenger, PayBillHostMessages.PayBillHostHandler handler) {
        {
            // Each call name gets its own braced block, so the local variable channel can be
            // reused without clashing across the six blocks.
            BasicMessageChannel<Object> channel =
                    new BasicMessageChannel<>(
                            binaryMessenger,
                            "dev.flutter.pigeon.businessapp.PayBillHostApi.stopLoading",
                            getCodec());
            // With a null handler, setMessageHandler(null) removes whatever handler was registered
            // earlier under this channel name, so calling setUp with null detaches the host.
            if (handler != null) {
                channel.setMessageHandler(
                        (message, reply) -> {
                            ArrayList<Object> wrapped = new ArrayList<>();
                            try {
                                handler.stopLoading();
                                // Adding null at index 0 of the empty list gives [null], the
                                // success reply for a call that returns nothing.
                                wrapped.add(0, null);
                            } catch (Throwable exception) {
                                // Any Throwable, not only Exception, is turned into the error
                                // list, so a failing handler still produces a reply to Flutter
                                // instead of escaping the channel callback.
                                wrapped = PayBillHostMessages.wrapError(exception);
                            }
                            // Exactly one reply is sent per message, on either the success path or
                            // the error path.
                            reply.reply(wrapped);
                        });
            } else {
                channel.setMessageHandler(null);
            }
        }
        {
            BasicMessageChannel<Object> channel =
                    new BasicMessageChannel<>(
                            binaryMessenger,
                            "dev.flutter.pigeon.businessapp.PayBillHostApi.onSessionExpired",
                            getCodec());
            if (handler != null) {
                channel.setMessageHandler(
                        (message, reply) -> {
                            ArrayList<Object> wrapped = new ArrayList<>();
                            try {
                                handler.onSessionExpired();
                                wrapped.add(0, null);
                            } catch (Throwable exception) {
                                wrapped = PayBillHostMessages.wrapError(exception);
                            }
                            reply.reply(wrapped);
                        });
            } else {
                channel.setMessageHandler(null);
            }
        }
        {
            BasicMessageChannel<Object> channel =
                    new BasicMessageChannel<>(
                            binaryMessenger,
                            "dev.flutter.pigeon.businessapp.PayBillHostApi.onEndDrawerOpenButtonClicked",
                            getCodec());
            if (handler != null) {
                channel.setMessageHandler(
                        (message, reply) -> {
                            ArrayList<Object> wrapped = new ArrayList<>();
                            try {
                                handler.onEndDrawerOpenButtonClicked();
                                wrapped.add(0, null);
                            } catch (Throwable exception) {
                                wrapped = PayBillHostMessages.wrapError(exception);
                            }
                            reply.reply(wrapped);
                        });
            } else {
                channel.setMessageHandler(null);
            }
        }
        {
            BasicMessageChannel<Object> channel =
                    new BasicMessageChannel<>(
                            binaryMessenger,
                            "dev.flutter.pigeon.businessapp.PayBillHostApi.onBillReceiptDownloadClick",
                            getCodec());
            if (handler != null) {
                channel.setMessageHandler(
                        (message, reply) -> {
                            ArrayList<Object> wrapped = new ArrayList<>();
                            // message is the argument list from Flutter, and the codec has already
                            // turned its first entry into a ReceiptDownload. These casts run
                            // before the try block, so only exceptions thrown by the handler call
                            // itself become an error reply.
                            ArrayList<Object> args = (ArrayList<Object>) message;
                            PayBillHostMessages.ReceiptDownload receiptDownloadArg =
                                    (PayBillHostMessages.ReceiptDownload) args.get(0);
                            try {
                                // The channel named onBillReceiptDownloadClick dispatches to the
                                // handler method onBillReceiptDownload, so renaming one does not
                                // rename the other.
                                handler.onBillReceiptDownload(receiptDownloadArg);
                                wrapped.add(0, null);
                            } catch (Throwable exception) {
                                wrapped = PayBillHostMessages.wrapError(exception);
                            }
                            reply.reply(wrapped);
                        });
            } else {
                channel.setMessageHandler(null);
            }
        }
        {
            BasicMessageChannel<Object> channel =
                    new BasicMessageChannel<>(
                            binaryMessenger,
                            "dev.flutter.pigeon.businessapp.PayBillHostApi.initializeOfflineMeter",
                            getCodec());
            if (handler != null) {
                channel.setMessageHandler(
                        (message, reply) -> {
                            ArrayList<Object> wrapped = new ArrayList<>();
                            try {
                                handler.initializeOfflineMeter();
                                wrapped.add(0, null);
                            } catch (Throwable exception) {
                                wrapped = PayBillHostMessages.wrapError(exception);
                            }
                            reply.reply(wrapped);
                        });
            } else {
                channel.setMessageHandler(null);
            }
        }
        {
            BasicMessageChannel<Object> channel =
                    new BasicMessageChannel<>(
                            binaryMessenger,
                            "dev.flutter.pigeon.businessapp.PayBillHostApi.broadcastEventStream",
                            getCodec());
            if (handler != null) {
                channel.setMessageHandler(
                        (message, reply) -> {
                            ArrayList<Object> wrapped = new ArrayList<>();
                            ArrayList<Object> args = (ArrayList<Object>) message;
                            // The cast to Map<String, String> is unchecked. The map's entries are
                            // not verified as strings here; a non-string value fails only where it
                            // is later used as a String.
                            Map<String, String> valueArg = (Map<String, String>) args.get(0);
                            try {
                                handler.broadcastEventStream(valueArg);
                                wrapped.add(0, null);
                            } catch (Throwable exception) {
                                wrapped = PayBillHostMessages.wrapError(exception);
                            }
                            reply.reply(wrapped);
                        });
            } else {
                channel.setMessageHandler(null);
            }
        }
    }
}
