package com.prinonia.businessapp.flutter.beye;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;

import java.util.ArrayList;
import java.util.function.Consumer;

/**
 * Registers the handlers for the Dart-to-host calls of BEyeHostApi, one channel a method. Passing
 * null for api removes the handlers instead of installing them.
 */
public abstract class BEyeHostApiSetup {
    /**
     * A channel's name is this prefix plus the method name, and it must match the Dart side
     * exactly.
     */
    private static final String PREFIX = "dev.flutter.pigeon.businessapp.BEyeHostApi.";

    public static MessageCodec<Object> getCodec() {
        return PigeonBEyeApi.HostCodec.INSTANCE;
    }

    /**
     * With api null, all eleven handlers are removed. Otherwise each channel forwards to the
     * matching api method.
     */
    public static void setUp(BinaryMessenger binaryMessenger, PigeonBEyeApi.BEyeHostApi api) {
        // args[0] is the error code's ordinal. An index out of range throws, and the caller gets
        // it back as an error reply.
        channel(binaryMessenger, "showError", api == null ? null : args ->
                api.showError(PigeonBEyeApi.HostCamErrorCode.values()[(Integer) args.get(0)]));
        channel(binaryMessenger, "showGesture", api == null ? null : args -> api.showGesture());
        channel(binaryMessenger, "startCamera", api == null ? null : args -> api.startCamera());
        channel(binaryMessenger, "stopCamera", api == null ? null : args -> api.stopCamera());
        channel(binaryMessenger, "switchCamera", api == null ? null : args -> api.switchCamera());
        channel(binaryMessenger, "startLoading", api == null ? null : args -> api.startLoading());
        channel(binaryMessenger, "stopLoading", api == null ? null : args -> api.stopLoading());
        channel(binaryMessenger, "onComplete", api == null ? null : args -> api.onComplete());
        channel(binaryMessenger, "onCameraReady", api == null ? null : args -> api.onCameraReady());
        channel(binaryMessenger, "sendResult", api == null ? null : args ->
                api.sendResult((PigeonBEyeApi.ResultMessage) args.get(0)));
        channel(binaryMessenger, "sendEvent", api == null ? null : args ->
                api.sendEvent((PigeonBEyeApi.EventMessage) args.get(0)));
    }

    @SuppressWarnings("unchecked")
    private static void channel(BinaryMessenger binaryMessenger, String method, Consumer<ArrayList<Object>> call) {
        BasicMessageChannel<Object> channel = new BasicMessageChannel<>(binaryMessenger, PREFIX + method, getCodec());
        if (call == null) {
            channel.setMessageHandler(null);
            return;
        }
        // A success reply is a one-entry list holding null; an error reply is wrapError's list.
        channel.setMessageHandler((message, reply) -> {
            ArrayList<Object> wrapped = new ArrayList<>();
            try {
                // Unchecked cast: a message that is not a list throws ClassCastException, and that
                // is also returned through wrapError.
                call.accept((ArrayList<Object>) message);
                wrapped.add(0, null);
            } catch (Throwable exception) {
                wrapped = PigeonBEyeApi.wrapError(exception);
            }
            reply.reply(wrapped);
        });
    }
}
