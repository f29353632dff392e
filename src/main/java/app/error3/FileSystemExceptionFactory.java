/*
 * Creates a FileSystemException that carries a file, an other file and a reason, and returns it to
 * the caller without throwing it.
 */
package app.error3;

import java.nio.file.FileSystemException;

public abstract class FileSystemExceptionFactory {
  public static FileSystemException newFileSystemException(String file, String otherFile, String reason) {
    return new FileSystemException(file, otherFile, reason);
  }
}
