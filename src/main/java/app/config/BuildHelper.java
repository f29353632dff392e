/*
 * Holds no members, and its private constructor stops other classes from creating instances.
 */
package app.config;

public final class BuildHelper {

    private BuildHelper() {
    }
}
