/*
 * An abstract AbstractSafeParcelable subclass that declares no members of its own.
 */
package app.auth;

public abstract class AuthCredentialBase extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
}
