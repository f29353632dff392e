/*
 * Empty final class; the private constructor stops other classes creating instances.
 */
package common2;

public final class Defaults {

    private Defaults() {}
}
