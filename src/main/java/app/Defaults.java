/*
 * Holds one shared public integer constant whose value is zero.
 */
package app;

public class Defaults {
    public static final int DEFAULT_VALUE = 0;
}
