/*
 * Creates a FileSystemException naming one file and returns it without throwing it.
 */
package app.error3;

import java.nio.file.FileSystemException;

public abstract class FileSystemExceptions {
  public static FileSystemException newFileSystemException(String file) {
    return new FileSystemException(file);
  }
}
