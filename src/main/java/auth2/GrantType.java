/*
 * Lists the two grant kinds, AUTH_CODE and ID_TOKEN.
 */
package auth2;

public enum GrantType {
    AUTH_CODE, ID_TOKEN
}
