/*
 * Empty type passed, as null, to the CredentialsOptions constructor, which ignores it.
 */
package app.auth2;

public final class SyntheticAccessMarker {
}
