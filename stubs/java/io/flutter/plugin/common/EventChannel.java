// Stand-in for the Flutter embedding's EventChannel (Flutter is not served): only the handler and
// sink interfaces that the app's stream handlers implement and call.
package io.flutter.plugin.common;

public class EventChannel {
    public interface StreamHandler {
        void onListen(Object arguments, EventSink events);

        void onCancel(Object arguments);
    }

    public interface EventSink {
        void success(Object event);
    }
}
