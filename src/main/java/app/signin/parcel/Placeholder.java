package app.signin.parcel;

/**
 * Empty final class with no fields or methods.
 */
public final class Placeholder {
}
