package app.media.quality;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks video APIs that callers opt in to.
 */
@Retention(RetentionPolicy.CLASS)
public @interface ExperimentalVideoApi {
}
