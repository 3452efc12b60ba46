// Stand-in for the identity SDK's FileCache (com.ixsafen capture SDK, renamed and not available).
// Only the members the app's copy of the SDK glue calls; a file cache in a directory.
package com.ixsafen.android.sdk.capture.internal.util;

import io.reactivex.rxjava3.core.Single;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import okhttp3.ResponseBody;

public class FileCache {

    private final File directory;
    private String filePath;

    public FileCache(File directory) {
        this.directory = directory;
    }

    /** Selects the file (by name in the cache directory) that get and put work on. */
    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    private File file() {
        return new File(directory, filePath);
    }

    /** The cached file, or EmptyCache when it is not there yet. */
    public Single<CacheContents> get() {
        return Single.fromCallable(() -> {
            File file = file();
            return file.exists() ? (CacheContents) new CacheContents.CachedFile(file) : CacheContents.EmptyCache.INSTANCE;
        });
    }

    /** Writes the body into the selected file and returns it. */
    public Single<File> put(ResponseBody body) {
        return Single.fromCallable(() -> {
            File file = file();
            directory.mkdirs();
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            return file;
        });
    }

    /** What the cache holds for the selected file. */
    public abstract static class CacheContents {
        private CacheContents() {
        }

        public static final class CachedFile extends CacheContents {
            private final File file;

            public CachedFile(File file) {
                this.file = file;
            }

            public File getFile() {
                return file;
            }
        }

        public static final class EmptyCache extends CacheContents {
            public static final EmptyCache INSTANCE = new EmptyCache();

            private EmptyCache() {
            }
        }
    }
}
