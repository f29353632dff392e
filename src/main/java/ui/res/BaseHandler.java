/*
 * Empty abstract base type that holds no state and defines no behaviour.
 */
package ui.res;

public abstract class BaseHandler {
}
