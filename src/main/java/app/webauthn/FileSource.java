/*
 * Abstract AbstractPublicKeyCredential subtype whose subclasses must supply non-null raw bytes and
 * a Uri.
 */
package app.webauthn;

import android.net.Uri;

public abstract class FileSource extends AbstractPublicKeyCredential {
    public abstract @androidx.annotation.NonNull byte[] getData();
    public abstract @androidx.annotation.NonNull Uri getUri();
}
