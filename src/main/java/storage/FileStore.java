/*
 * Contract for deleting and locating files and for managing a cache directory; delete declares
 * IOException and both lookups declare IllegalStateException.
 */
package storage;

import java.io.File;
import java.io.IOException;

public interface FileStore {
    void delete(String fileName) throws IOException;
    File getFile(String relativePath) throws IllegalStateException;

    void clearCache();
    File getCacheDir() throws IllegalStateException;
}
