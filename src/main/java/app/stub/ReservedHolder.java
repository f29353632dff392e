package app.stub;

/**
 * Empty final class with a private constructor, so it cannot be subclassed or instantiated from
 * outside.
 */
public final class ReservedHolder {
    private ReservedHolder() {}
}
