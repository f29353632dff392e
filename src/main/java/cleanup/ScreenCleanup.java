package cleanup;

import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * What a screen leaves behind when it is destroyed: the decoded images it showed (the loading
 * dialog's animation and other Fresco views) are dropped from the memory caches; the disk cache stays.
 */
public final class ScreenCleanup {

    private ScreenCleanup() {
    }

    public static void onScreenDestroyed() {
        // Skips the clear when Fresco was never initialized, so the image pipeline is not asked
        // for before it exists.
        if (Fresco.hasBeenInitialized()) {
            Fresco.getImagePipeline().clearMemoryCaches();
        }
    }
}
