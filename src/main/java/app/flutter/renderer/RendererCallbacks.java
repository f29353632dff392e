/*
 * Callback contract with two no-argument hooks, onStart and onStop.
 */
package app.flutter.renderer;

public interface RendererCallbacks {
   void onStart();

   void onStop();
}
