// Stand-in for the Flutter embedding's FlutterEngineGroup (the engine is not served); the app only keeps these in a cache.
package io.flutter.embedding.engine;

import android.content.Context;

public class FlutterEngineGroup {
    private final Context context;

    public FlutterEngineGroup(Context context) {
        this.context = context.getApplicationContext();
    }
}
