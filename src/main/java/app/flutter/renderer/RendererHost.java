/*
 * Contract for an object that hosts a FlutterRenderer. It can attach one, detach, pause and resume
 * it, and report the attached renderer, which may be null when none is attached.
 */
package app.flutter.renderer;

import io.flutter.embedding.engine.renderer.FlutterRenderer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface RendererHost {
   void attachRenderer(@NonNull FlutterRenderer renderer);

   void onDetach();

   void pause();

   void resume();

   @Nullable
   FlutterRenderer getAttachedRenderer();
}
