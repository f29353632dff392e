/*
 * Functional interface taking two strings and returning nothing, so a lambda fits.
 */
package permissionhandler;

@FunctionalInterface
interface PairCallback {
    void accept(String first, String second);
}
