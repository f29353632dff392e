/*
 * Holds a single static method that does nothing when called.
 */
package app.database;

public abstract class Stubs {
    public static void noop() {

    }
}
