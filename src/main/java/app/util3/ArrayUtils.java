/*
 * Package-private helper that views an array as a List.
 */
package app.util3;

import java.util.Arrays;
import java.util.List;

class ArrayUtils {

  /**
   * The list is backed by the array: element writes go through to it, while add or remove throw
   * UnsupportedOperationException.
   */
  static <T> List<T> toList(final T[] array) {
    return Arrays.asList(array);
  }
}
