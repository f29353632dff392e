// Stand-in for the Flutter embedding's PluginRegistry (the engine is not served): the engine's
// plug-ins; adding one attaches it to the engine, once per plug-in class.
package io.flutter.embedding.engine.plugins;

public interface PluginRegistry {
    void add(FlutterPlugin plugin);
}
