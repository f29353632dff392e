package response;

/**
 * Common base of the request models (pin, id token, validation) and of the plain replies. Adds
 * no fields of its own; each model declares the fields it sends or reads.
 */
public class ErrorResponse {
}
