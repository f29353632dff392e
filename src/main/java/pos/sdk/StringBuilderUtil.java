/*
 * Creates a StringBuilder holding the given text; a null text appends "null".
 */
package pos.sdk;

public final class StringBuilderUtil {
  public static StringBuilder createStringBuilder(final String text) {
    return new StringBuilder().append(text);
  }
}
