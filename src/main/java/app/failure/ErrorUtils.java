/*
 * Has no members; a private constructor blocks instantiation from other classes.
 */
package app.failure;

public final class ErrorUtils
{
    private ErrorUtils()
    {
    }
}
