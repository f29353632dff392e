/*
 * Declares a second empty abstract base type, likewise without any members.
 */
package app.res2;

public abstract class ResourceBaseAlt {

}
