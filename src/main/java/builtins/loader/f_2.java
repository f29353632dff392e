/*
 * Declares a marker type over b_2 that adds no members.
 */
package builtins.loader;

public interface f_2 extends b_2 {
}
