// Stand-in for the Android SDK's compile-time nullness marker androidx.annotation.RecentlyNonNull
// (part of the SDK's android.jar stubs, not of any served library); it marks, and does nothing.
package androidx.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface RecentlyNonNull {
}
