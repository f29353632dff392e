/*
 * Declares an empty abstract base type with no members or behavior.
 */
package app.res2;

public abstract class ResourceBase {

}
