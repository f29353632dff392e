/*
 * Declares an empty abstract class with no members that can only be subclassed.
 */
package vibration.core;

public abstract class AbstractVibration {

}
