// Stand-in for the Flutter embedding's NavigationChannel (the engine is not served and no Dart
// code is in the tree): asks the Dart navigator to pop its route with a "popRoute" call on
// "flutter/navigation".
package io.flutter.embedding.engine.systemchannels;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

public class NavigationChannel {
    private final MethodChannel channel;

    public NavigationChannel(BinaryMessenger messenger) {
        // Flutter encodes this channel with JSONMethodCodec, not StandardMessageCodec.
        channel = new MethodChannel(messenger, "flutter/navigation");
    }

    public void popRoute() {
        channel.invokeMethod("popRoute", null);
    }
}
