/*
 * Empty abstract class that declares no members and can only serve as a supertype.
 */
package app.util7;

abstract public class ResultBase {
}
