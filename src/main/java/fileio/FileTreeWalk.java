/*
 * Describes a lazy walk of a file tree: a root, an order and a depth limit. Iterating it creates a
 * FileTreeIterator.
 */
package fileio;

import java.io.File;
import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class FileTreeWalk implements Sequence {
    public final WalkDirection direction;
    public final int maxDepth;
    public final File root;

    public FileTreeWalk(File file, WalkDirection walkDirection) {
        this.root = file;
        this.direction = walkDirection;
        // The depth limit is fixed at Integer.MAX_VALUE, so the stack-depth check in the iterator
        // does not cut the walk short for real trees.
        this.maxDepth = Integer.MAX_VALUE;
    }

    @Override
    public final Iterator iterator() {
        return new FileTreeIterator(this);
    }
}
