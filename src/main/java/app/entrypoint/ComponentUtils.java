package app.entrypoint;

/**
 * Holds no members; the private constructor stops anyone from creating an instance.
 */
public final class ComponentUtils {

  private ComponentUtils() {}
}
