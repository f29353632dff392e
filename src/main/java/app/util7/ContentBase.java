/*
 * Empty abstract class that declares no members and cannot be instantiated directly.
 */
package app.util7;

abstract public class ContentBase
{
}
