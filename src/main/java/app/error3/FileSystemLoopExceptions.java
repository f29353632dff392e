/*
 * Creates a FileSystemLoopException for the given file and returns it to the caller, who decides
 * whether to throw it.
 */
package app.error3;

import java.nio.file.FileSystemLoopException;

public abstract class FileSystemLoopExceptions {
  public static FileSystemLoopException newFileSystemLoopException(String file) {
    return new FileSystemLoopException(file);
  }
}
