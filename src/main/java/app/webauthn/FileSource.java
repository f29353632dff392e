package app.webauthn;

import android.net.Uri;

/**
 * Implementations must return non-null data and a non-null Uri.
 */
public abstract class FileSource extends AbstractPublicKeyCredential {
    public abstract @annotation.NonNull byte[] getData();
    public abstract @annotation.NonNull Uri getUri();
}
