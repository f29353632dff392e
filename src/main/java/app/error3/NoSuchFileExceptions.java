/*
 * Creates a NoSuchFileException from a file, an other file and a reason, and returns it to the
 * caller without throwing it.
 */
package app.error3;

import java.nio.file.NoSuchFileException;

public abstract class NoSuchFileExceptions {
  public static NoSuchFileException newNoSuchFileException(String file, String otherFile, String reason) {
    return new NoSuchFileException(file, otherFile, reason);
  }
}
