/*
 * Empty final class whose private constructor blocks any instantiation from outside.
 */
package annotations3;

public final class Utils {

    private Utils() {}
}
