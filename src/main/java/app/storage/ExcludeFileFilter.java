package app.storage;

import app.ui.conversation.ConversationScreensKt;
import java.io.File;
import java.io.FileFilter;
import java.util.Set;


/**
 * The type of set depends on kind: a Set of names for kind 0, a String path otherwise. A mismatch
 * throws ClassCastException.
 */
public final class ExcludeFileFilter implements FileFilter {
    public final int kind;
    public final Object set;

    public ExcludeFileFilter(int kind, Object set) {
        this.kind = kind;
        this.set = set;
    }

    // kind 0: accepts preserved directories and files whose names are not in the set;
    // otherwise: accepts every file except the given absolute path.
    @Override// java.io.FileFilter
    public final boolean accept(File file) {
        switch (kind) {
            case 0: {
                Set set = (Set) this.set;
                if (file.isDirectory()) {
                    // Directories ignore the set. They pass only when their name is in
                    // PRESERVED_DIR_NAMES.
                    return LocalStoragePurger.Companion.getPRESERVED_DIR_NAMES().contains(file.getName());
                }
                return !set.contains(file.getName());
            }
            default: {
                String str = (String) this.set;
                // The whole absolute path is compared, so a relative path never matches.
                return !ConversationScreensKt.areEqual(file.getAbsolutePath(), str);
            }
        }
    }
}
