/*
 * Empty final class with only a private constructor, so nothing outside instantiates it.
 */
package support;

public final class Placeholder {

    private Placeholder() {}
    
}
