package kz;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** Whole-file reads and writes of bytes. */
public final class FileStore {

    private FileStore() {
    }

    public static void write(File file, byte[] data) throws IOException {
        Files.write(file.toPath(), data);
    }

    public static byte[] read(File file) throws IOException {
        return Files.readAllBytes(file.toPath());
    }
}
