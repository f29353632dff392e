/*
 * Adds nothing to ErrorResponse; it only gives that type a name in this package.
 */
package app.model3;

import response.ErrorResponse;

public class SimpleResponse extends ErrorResponse {
}
