/*
 * Empty interface with no methods, so implementing it adds no behavior.
 */
package app.signin.parcel;

public interface CallbackMarker {
}
