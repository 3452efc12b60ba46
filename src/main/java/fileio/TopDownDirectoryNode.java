/*
 * Walks one directory in top-down order: the directory itself first, then each direct child, then
 * null. FileTreeIterator pushes a node for each child that is a directory, so a directory is
 * always reported before anything inside it.
 */
package fileio;

import app.ui.conversation.ConversationScreensKt;

import java.io.File;

public final class TopDownDirectoryNode extends DirectoryWalkNode {
    public File[] children;
    public int childIndex;
    public final FileTreeIterator walker;
    public boolean visited;

    public TopDownDirectoryNode(FileTreeIterator fileTreeIterator, File rootDir) {
        super(rootDir);
        this.walker = fileTreeIterator;
        ConversationScreensKt.checkParameterNotNull(rootDir, "rootDir");
    }

    // Returns the directory itself first, then its children.
    @Override
    public final File next() {
        // The first call returns the root. The listing is delayed until a child is first asked
        // for.
        if (!this.visited) {
            this.walker.walk.getClass();
            this.visited = true;
            return this.root;
        }
        // Once every listed child has been returned, null tells the iterator to pop this node.
        File[] currentChildren = this.children;
        if (currentChildren != null) {
            int index = this.childIndex;
            ConversationScreensKt.requireNotNull(currentChildren);
            if (index >= currentChildren.length) {
                this.walker.walk.getClass();
                return null;
            }
        }
        // listFiles returns null for a directory that cannot be read. In that case, and for an
        // empty directory, nothing is reported after the root.
        if (this.children == null) {
            File[] listedFiles = this.root.listFiles();
            this.children = listedFiles;
            if (listedFiles == null) {
                this.walker.walk.getClass();
            }
            File[] loadedChildren = this.children;
            if (loadedChildren == null) {
                this.walker.walk.getClass();
                return null;
            }
            if (loadedChildren.length == 0) {
                this.walker.walk.getClass();
                return null;
            }
        }
        File[] childFiles = this.children;
        ConversationScreensKt.requireNotNull(childFiles);
        // Returns the child at childIndex and advances the index. For example, with [a, b], the
        // calls after the root give a, b, and then null from the length check.
        int nextIndex = this.childIndex;
        this.childIndex = nextIndex + 1;
        return childFiles[nextIndex];
    }
}
