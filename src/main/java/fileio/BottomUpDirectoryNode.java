/*
 * Walks one directory in bottom-up order: it reports every direct child first and the directory
 * itself last, then null. FileTreeIterator calls next repeatedly and pushes a new node for each
 * child that is a directory. Because of that, a subdirectory's whole contents come out before the
 * subdirectory and before this directory's root.
 */
package fileio;

import app.ui.conversation.ConversationScreensKt;

import java.io.File;

public final class BottomUpDirectoryNode extends DirectoryWalkNode {
    public File[] children;
    public int childIndex;
    /**
     * Set when listFiles returned null, so the listing is not tried again on later calls.
     */
    public boolean childrenMissing;
    public final FileTreeIterator walker;
    public boolean visited;

    public BottomUpDirectoryNode(FileTreeIterator fileTreeIterator, File rootDir) {
        super(rootDir);
        this.walker = fileTreeIterator;
        ConversationScreensKt.checkParameterNotNull(rootDir, "rootDir");
    }

    // Returns all children first and the directory itself last.
    @Override
    public final File next() {
        // The listing happens lazily, on the first call only. Later calls reuse children and
        // advance childIndex.
        if (!this.childrenMissing && this.children == null) {
            this.walker.walk.getClass();
            File[] listedFiles = this.root.listFiles();
            this.children = listedFiles;
            if (listedFiles == null) {
                this.walker.walk.getClass();
                this.childrenMissing = true;
            }
        }
        File[] currentChildren = this.children;
        // For example, with children [a, b], successive calls return a, then b, then the root, and
        // after that null.
        if (currentChildren != null) {
            int index = this.childIndex;
            ConversationScreensKt.requireNotNull(currentChildren);
            if (index < currentChildren.length) {
                File[] childFiles = this.children;
                ConversationScreensKt.requireNotNull(childFiles);
                int nextIndex = this.childIndex;
                this.childIndex = nextIndex + 1;
                return childFiles[nextIndex];
            }
        }
        // After the root has been returned once, null tells the iterator to pop this node. If the
        // listing failed or was empty, the root is the only file reported.
        if (this.visited) {
            this.walker.walk.getClass();
            return null;
        }
        this.visited = true;
        return this.root;
    }
}
