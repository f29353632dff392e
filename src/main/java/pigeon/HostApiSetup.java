package pigeon;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers the offline meter's host API ({@link ErrorWrapper.HostApi}) on the messenger: one
 * channel per method, "dev.flutter.pigeon.businessapp.HostApi.<method>", whose message is the
 * list of arguments. A success reply is a one-entry list holding the result (null for a void
 * method); an error reply is the three entries of ErrorWrapper.wrapError. Passing null for api
 * removes the handlers.
 */
public abstract class HostApiSetup {

    private interface Call {
        Object invoke(List<Object> args);
    }

    public static void setUp(BinaryMessenger binaryMessenger, ErrorWrapper.HostApi api) {
        // A void method returns null, so its reply is a one-entry list holding null.
        register(binaryMessenger, "start", api, args -> { api.start(); return null; });
        register(binaryMessenger, "stop", api, args -> { api.stop(); return null; });
        register(binaryMessenger, "isActive", api, args -> api.isActive());
        register(binaryMessenger, "isReady", api, args -> api.isReady());
        register(binaryMessenger, "isSupported", api, args -> api.isSupported());
        register(binaryMessenger, "isEnabled", api, args -> api.isEnabled());
        register(binaryMessenger, "reset", api, args -> { api.reset(); return null; });
        register(binaryMessenger, "dispose", api, args -> { api.dispose(); return null; });
        register(binaryMessenger, "release", api, args -> { api.release(); return null; });
        // Arguments arrive by position; a missing or non-String entry throws and comes back as an
        // error reply.
        register(binaryMessenger, "init", api, args -> { api.init((String) args.get(0)); return null; });
        register(binaryMessenger, "add", api, args -> { api.add((String) args.get(0)); return null; });
        register(binaryMessenger, "remove", api, args -> { api.remove((String) args.get(0)); return null; });
        register(binaryMessenger, "update", api, args -> {
            api.update((String) args.get(0), (String) args.get(1), (String) args.get(2));
            return null;
        });
        register(binaryMessenger, "configure", api, args -> {
            // The codec may decode the number as an Integer or a Double, so it is read through
            // Number.
            api.configure(((Number) args.get(0)).doubleValue(), (String) args.get(1), (String) args.get(2));
            return null;
        });
        register(binaryMessenger, "setName", api, args -> { api.setName((String) args.get(0)); return null; });
    }

    @SuppressWarnings("unchecked")
    private static void register(BinaryMessenger messenger, String method, ErrorWrapper.HostApi api, Call call) {
        BasicMessageChannel<Object> channel = new BasicMessageChannel<>(
                messenger, "dev.flutter.pigeon.businessapp.HostApi." + method, new StandardMessageCodec());
        // A null api clears this method's handler, so setUp with null removes every channel's
        // handler.
        if (api == null) {
            channel.setMessageHandler(null);
            return;
        }
        channel.setMessageHandler((message, reply) -> {
            ArrayList<Object> wrapped = new ArrayList<>();
            try {
                // A null message is treated as an empty argument list.
                List<Object> args = message == null ? new ArrayList<>() : (List<Object>) message;
                // add(0, …) on the empty list makes the result the only entry, even when it is
                // null.
                wrapped.add(0, call.invoke(args));
            } catch (Throwable exception) {
                wrapped = ErrorWrapper.wrapError(exception);
            }
            // Exactly one reply goes back per message, on success or on error.
            reply.reply(wrapped);
        });
    }
}
