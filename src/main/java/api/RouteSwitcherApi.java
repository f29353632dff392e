package api;

import androidx.annotation.NonNull;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Pigeon-style Flutter API of the app's Flutter routes (the Dart side is not in the tree): asks the
 * Flutter engine of FlutterEngineManager to push, switch to, or handle navigation from a route, each on
 * its own "dev.flutter.pigeon.RouteSwitcherApi.*" channel, with the route as the one argument.
 */
public class RouteSwitcherApi {
    private final @NonNull BinaryMessenger binaryMessenger;

    public RouteSwitcherApi(@NonNull BinaryMessenger argBinaryMessenger) {
        this.binaryMessenger = argBinaryMessenger;
    }

    /** Public interface for sending reply. */
    public interface Reply<T> {
        void reply(T reply);
    }

    /**
     * The Dart side must decode with the same StandardMessageCodec.
     */
    static @NonNull MessageCodec<Object> getCodec() {
        return StandardMessageCodec.INSTANCE;
    }

    public void pushRoute(@NonNull String routeArg, Reply<Void> callback) {
        send("pushRoute", routeArg, callback);
    }

    public void switchRoute(@NonNull String routeArg, Reply<Void> callback) {
        send("switchRoute", routeArg, callback);
    }

    public void setNavigationHandler(@NonNull String routeArg, Reply<Void> callback) {
        send("setNavigationHandler", routeArg, callback);
    }

    /** The callback gets null once any reply arrives. */
    private void send(String method, String routeArg, Reply<Void> callback) {
        // The channel name must match the Dart handler's name exactly, e.g.
        // "dev.flutter.pigeon.RouteSwitcherApi.pushRoute".
        BasicMessageChannel<Object> channel =
                new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.RouteSwitcherApi." + method, getCodec());
        // The route goes in a one-element list, the form in which pigeon messages carry their
        // arguments. The reply's content is not read; the callback only signals that Dart
        // answered.
        channel.send(new ArrayList<Object>(Collections.singletonList(routeArg)), channelReply -> callback.reply(null));
    }
}
