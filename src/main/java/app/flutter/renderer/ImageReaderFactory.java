/*
 * Creates an ImageReader.Builder for the given width and height.
 */
package app.flutter.renderer;

import android.media.ImageReader;

public abstract class ImageReaderFactory {
   public static ImageReader.Builder createBuilder(int width, int height) {
      return new ImageReader.Builder(width, height);
   }
}
