/*
 * Maps a content URI to a file: the first path segment is a tag looked up in roots, and the rest
 * is a path under that root. The result is made canonical and rejected when it lands outside its
 * root.
 */
package app.documents;

import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public final class UriPathResolver {

    /**
     * Tag-to-root-directory map, filled by callers before resolve is used.
     */
    public final HashMap roots = new HashMap();

    public final File resolve(Uri uri) {
        String encodedFullPath = uri.getEncodedPath();
        // 47 is the character code of '/'. For "/docs/a%20b.pdf" the index is 5, the tag is "docs"
        // and the path is "a b.pdf". With no second slash the index is -1 and substring throws.
        int index = encodedFullPath.indexOf(47, 1);
        String tag = Uri.decode(encodedFullPath.substring(1, index));
        String encodedPath = Uri.decode(encodedFullPath.substring(index + 1));

        File root = (File) this.roots.get(tag);
        if (root == null) {
            throw new IllegalArgumentException(
                    "Unable to find configured root for " + uri);
        }

        File file2 = new File(root, encodedPath);
        try {
            file2 = file2.getCanonicalFile();
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed to resolve canonical path for " + file2);
        }

        String rootPath = root.getPath();
        // A separator is appended to the root so that, for root "/data/root", a path such as
        // "/data/rootX/f" is not accepted as inside it.
        String rootPrefix = rootPath.endsWith(File.separator) ? rootPath : rootPath + File.separator;
        if (!file2.getPath().equals(rootPath) && !file2.getPath().startsWith(rootPrefix)) {
            throw new SecurityException("Resolved path jumped beyond configured root");
        }

        return file2;
    }
}
