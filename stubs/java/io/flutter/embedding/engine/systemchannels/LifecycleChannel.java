// Stand-in for the Flutter embedding's LifecycleChannel (the engine is not served and no Dart code
// is in the tree): tells the Dart side each change of the app's lifecycle state as a message on
// "flutter/lifecycle"; a state equal to the last one sent is not sent again.
package io.flutter.embedding.engine.systemchannels;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

public class LifecycleChannel {
    private final BasicMessageChannel<Object> channel;
    private String lastState;

    public LifecycleChannel(BinaryMessenger messenger) {
        // This uses StandardMessageCodec, while Flutter sends these states as plain text through
        // StringCodec.
        channel = new BasicMessageChannel<>(messenger, "flutter/lifecycle", StandardMessageCodec.INSTANCE);
    }

    public void appIsResumed() {
        send("AppLifecycleState.resumed");
    }

    public void appIsInactive() {
        send("AppLifecycleState.inactive");
    }

    public void appIsPaused() {
        send("AppLifecycleState.paused");
    }

    public void appIsDetached() {
        send("AppLifecycleState.detached");
    }

    public String getLastState() {
        return lastState;
    }

    private void send(String state) {
        if (state.equals(lastState)) {
            return;
        }
        lastState = state;
        channel.send(state);
    }
}
