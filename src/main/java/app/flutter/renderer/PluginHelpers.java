/*
 * Abstract holder of a static noop method that does nothing when called.
 */
package app.flutter.renderer;

public abstract class PluginHelpers {
   public static void noop() {
   }
}
