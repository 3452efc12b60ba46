/*
 * Turns a FileTreeWalk into a lazy iterator over files. It keeps a stack of nodes, one per
 * directory currently being read. The constructor seeds the stack from the root. computeNext then
 * asks the top node for its next file, pushes a node for each subdirectory it meets, pops nodes
 * once they return null, and reports every other file. The walk's direction decides whether a
 * directory comes before or after its contents.
 */
package fileio;

import kotlin.collections.AbstractIterator;

import app.ui.conversation.ConversationScreensKt;

import java.io.File;
import java.util.ArrayDeque;

import kotlin.NoWhenBranchMatchedException;

public final class FileTreeIterator extends AbstractIterator {
    public final FileTreeWalk walk;
    public final ArrayDeque stack = new ArrayDeque();

    public FileTreeIterator(FileTreeWalk fileTreeWalk) {
        this.walk = fileTreeWalk;
        // There are three cases. A directory root gets a directory node, and a plain file gets a
        // node that yields it once. A root that is neither, for example a path that does not
        // exist, ends the iteration at once with no elements.
        if (fileTreeWalk.root.isDirectory()) {
            this.stack.push(createNode(fileTreeWalk.root));
        } else if (fileTreeWalk.root.isFile()) {
            File file = fileTreeWalk.root;
            ConversationScreensKt.checkParameterNotNull(file, "rootFile");
            this.stack.push(new SingleFileNode(file));
        } else {
            done();
        }
    }

    // Descends into subdirectories until a file to report is found or the stack is empty.
    @Override
    public final void computeNext() {
        File nextFile;
        while (true) {
            ArrayDeque arrayDeque = this.stack;
            // An empty stack means the whole tree has been reported, so nextFile stays null and
            // the walk finishes.
            FileNode fileNode = (FileNode) arrayDeque.peek();
            if (fileNode == null) {
                nextFile = null;
                break;
            }
            nextFile = fileNode.next();
            if (nextFile == null) {
                // The top node is exhausted, so it is popped and the loop continues with its
                // parent.
                arrayDeque.pop();
            } else {
                // A file is reported when any of three things holds: it is the node's own
                // directory (its visit), it is not a directory, or the stack depth has reached
                // maxDepth. Otherwise it is an unvisited subdirectory, and a node is pushed for
                // it.
                if (ConversationScreensKt.areEqual(nextFile, fileNode.root) || !nextFile.isDirectory() || arrayDeque.size() >= this.walk.maxDepth) {
                    break;
                }
                // For example, with a top-down walk of root containing dir s, which holds f, the
                // steps are: report root; s is pushed; s's node reports s; then f; then both nodes
                // pop and the walk ends.
                arrayDeque.push(createNode(nextFile));
            }
        }
        if (nextFile != null) {
            setNext(nextFile);
        } else {
            done();
        }
    }

    public final DirectoryWalkNode createNode(File file) {
        WalkDirection walkDirection = this.walk.direction;
        DirectoryWalkNode node;
        // Picks the node type from the walk's direction. The default branch throws for any value
        // outside the two shown.
        switch (walkDirection) {
            case TOP_DOWN:
                node = new TopDownDirectoryNode(this, file);
                break;
            case BOTTOM_UP:
                node = new BottomUpDirectoryNode(this, file);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return node;
    }
}
