/*
 * Keeps a resolver that turns this provider's content URIs back into files. attachInfo builds the
 * resolver from the provider's first authority. On its first lookup the resolver reads the
 * provider's path meta-data into a map from root name to canonical directory, under a lock. toFile
 * then splits a URI's path into a root name and a relative path, joins them, canonicalises the
 * result and refuses any file outside that root.
 */
package documents;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;

/**
 * A FileProvider whose subclass serves the files' contents itself (EncryptedFileProvider opens them
 * through its cipher). Its URIs are FileProvider's (FileProvider.getUriForFile with its authority),
 * and query, getType and delete are FileProvider's; fileResolver maps such a URI back to its file.
 */
public abstract class DocumentProviderBase extends FileProvider {
    public FileResolver fileResolver;

    @Override
    public void attachInfo(Context context, ProviderInfo info) {
        super.attachInfo(context, info);
        // A provider may declare several authorities separated by semicolons, and only the first
        // is used to find the path meta-data; for example "a.files;a.docs" gives "a.files".
        this.fileResolver = new FileResolver(context, info.authority.split(";")[0]);
    }

    /**
     * content://authority/NAME/PATH to the file PATH under the root NAME, the roots being those the
     * provider's android.support.FILE_PROVIDER_PATHS meta-data names (read on first use). A path that
     * leaves its root is refused.
     */
    public static final class FileResolver {
        private final Context context;
        private final String authority;
        /**
         * Stays null until roots() parses the meta-data, and is set only once.
         */
        private HashMap<String, File> roots;

        public FileResolver(Context context, String authority) {
            this.context = context;
            this.authority = authority;
        }

        public File toFile(Uri uri) {
            String path = uri.getEncodedPath();
            int split = path.indexOf('/', 1);
            // The path is split before it is decoded, so an encoded slash inside the root name
            // cannot move the split point; "/cache/img/a.jpg" gives root "cache" and relative path
            // "img/a.jpg".
            File root = roots().get(Uri.decode(path.substring(1, split)));
            if (root == null) {
                throw new IllegalArgumentException("Unable to find configured root for " + uri);
            }
            File file = new File(root, Uri.decode(path.substring(split + 1)));
            try {
                // Canonicalising removes ".." segments and follows links, so the root check below
                // sees where the file really is.
                file = file.getCanonicalFile();
            } catch (IOException e) {
                throw new IllegalArgumentException("Failed to resolve canonical path for " + file);
            }
            // The added '/' stops a sibling from passing as a prefix: with root /data/cache, the
            // file /data/cache2/x fails here.
            if (!file.getPath().equals(root.getPath()) && !file.getPath().startsWith(root.getPath() + '/')) {
                throw new SecurityException("Resolved path jumps beyond configured root");
            }
            return file;
        }

        /**
         * Because the method is synchronized, concurrent first calls parse the meta-data once;
         * later calls return the stored map.
         */
        private synchronized HashMap<String, File> roots() {
            if (roots != null) {
                return roots;
            }
            HashMap<String, File> found = new HashMap<>();
            PackageManager packageManager = context.getPackageManager();
            ProviderInfo info = packageManager.resolveContentProvider(authority, PackageManager.GET_META_DATA);
            // If the authority does not resolve or the meta-data is absent, the failure is caught
            // below and rethrown as IllegalArgumentException.
            try (XmlResourceParser in = info.loadXmlMetaData(packageManager, "android.support.FILE_PROVIDER_PATHS")) {
                int type;
                while ((type = in.next()) != XmlPullParser.END_DOCUMENT) {
                    if (type != XmlPullParser.START_TAG) {
                        continue;
                    }
                    File base = baseOf(in.getName());
                    if (base != null) {
                        String path = in.getAttributeValue(null, "path");
                        // With no path attribute the root is the base directory itself. A repeated
                        // name keeps the later entry. Roots are stored in canonical form, so
                        // toFile compares canonical paths with canonical paths.
                        found.put(in.getAttributeValue(null, "name"), new File(base, path == null ? "" : path).getCanonicalFile());
                    }
                }
            } catch (Exception e) {
                throw new IllegalArgumentException("Failed to parse android.support.FILE_PROVIDER_PATHS meta-data", e);
            }
            roots = found;
            return roots;
        }

        private File baseOf(String tag) {
            switch (tag) {
                case "root-path":
                    return new File("/");
                case "files-path":
                    return context.getFilesDir();
                case "cache-path":
                    return context.getCacheDir();
                case "external-path":
                    return Environment.getExternalStorageDirectory();
                case "external-files-path":
                    return first(context.getExternalFilesDirs(null));
                case "external-cache-path":
                    return first(context.getExternalCacheDirs());
                case "external-media-path":
                    return first(context.getExternalMediaDirs());
                default:
                    // Unknown tags give null, and roots() skips them.
                    return null;
            }
        }

        /**
         * An empty array gives null, so that root is skipped.
         */
        private static File first(File[] dirs) {
            return dirs.length > 0 ? dirs[0] : null;
        }
    }
}
