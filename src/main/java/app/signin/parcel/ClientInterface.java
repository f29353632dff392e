package app.signin.parcel;

/**
 * Empty interface with no methods, so it declares nothing to implement.
 */
public interface ClientInterface {

}
