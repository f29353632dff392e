// Stand-in for the Flutter embedding's EventChannel (Flutter is not served): the stream handler
// answers the Dart side's "listen" and "cancel" calls, sent as MethodChannel's calls are (the list
// [method, arguments], answered [null]); each event goes to the Dart side on the same channel as
// the list [event], through StandardMessageCodec.
package io.flutter.plugin.common;

import java.util.Collections;
import java.util.List;

public class EventChannel {
    private final BinaryMessenger messenger;
    private final String name;

    public EventChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setStreamHandler(final StreamHandler handler) {
        if (handler == null) {
            messenger.setMessageHandler(name, null);
            return;
        }
        final StandardMessageCodec codec = StandardMessageCodec.INSTANCE;
        final EventSink sink = event -> messenger.send(name, codec.encodeMessage(Collections.singletonList(event)));
        messenger.setMessageHandler(name, (message, reply) -> {
            List<?> call = (List<?>) codec.decodeMessage(message);
            if ("listen".equals(call.get(0))) {
                // A repeated listen does not cancel the first here, while Flutter's channel calls
                // onCancel before listening again.
                handler.onListen(call.get(1), sink);
            } else if ("cancel".equals(call.get(0))) {
                handler.onCancel(call.get(1));
            } else {
                reply.reply(null);
                return;
            }
            reply.reply(codec.encodeMessage(Collections.singletonList(null)));
        });
    }

    public interface StreamHandler {
        void onListen(Object arguments, EventSink events);

        void onCancel(Object arguments);
    }

    public interface EventSink {
        void success(Object event);
    }
}
