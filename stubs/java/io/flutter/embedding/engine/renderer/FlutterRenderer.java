// Stand-in for the Flutter embedding's FlutterRenderer (the engine is not served; nothing is drawn).
package io.flutter.embedding.engine.renderer;

public class FlutterRenderer {
}
