/*
 * Header name and bearer prefix; the prefix's trailing space means prefix plus token needs no
 * separator.
 */
package app.util2;

public class AuthConstants {
    public static final String HEADER_AUTHORIZATION = "Authorization";
    public static final String BEARER_PREFIX = "Bearer ";
}
