/*
 * Abstract type without members, so subclasses gain no inherited state.
 */
package permissionhandler;

public abstract class AbstractNode {
}
