/*
 * Unchecked exception for codec lookup failures; asResolver in Providers catches it and treats
 * that lookup as not found.
 */
package provider;

public class ProviderException extends RuntimeException {
    private static final long serialVersionUID = -5656763889202800056L;

    public ProviderException(String message) {
        super(message);
    }

    public ProviderException(String message, Throwable cause) {
        super(message, cause);
    }
}
