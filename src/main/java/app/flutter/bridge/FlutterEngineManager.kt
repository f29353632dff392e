/*
 * Holds a single process-wide Flutter engine and a RouteSwitcherApi bound to that engine's Dart
 * messenger. initialize must run first: it creates the engine, registers it in the cache, then
 * builds the API. setNavigationHandler starts Dart on that engine.
 */
package app.flutter.bridge

import android.content.Context
import api.RouteSwitcherApi
import io.flutter.embedding.engine.FlutterEngine
import app.flutter.cache.FlutterEngineCache
import io.flutter.embedding.engine.dart.DartExecutor

object FlutterEngineManager {
    /**
     * Both lateinit fields throw if they are read before initialize runs.
     */
    private lateinit var flutterEngine: FlutterEngine
    private lateinit var routeSwitcherApi: RouteSwitcherApi

    private const val ENGINE_CACHE_KEY = "agent_flutter_engine"
    fun getFlutterEngine() = flutterEngine
    fun getRouteSwitcherApi() = routeSwitcherApi
    fun initialize(applicationContext: Context) {
        flutterEngine = FlutterEngine(applicationContext)
        FlutterEngineCache.getInstance().putEngine(ENGINE_CACHE_KEY, flutterEngine)
        routeSwitcherApi = RouteSwitcherApi(flutterEngine.dartExecutor.binaryMessenger)
    }
    // Runs the default Dart entrypoint on the cached engine.
    fun setNavigationHandler() {
        flutterEngine.dartExecutor.executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault())
    }
}
