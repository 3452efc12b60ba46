/*
 * Serves as the common base for the top-down and bottom-up directory nodes, adding nothing beyond
 * FileNode.
 */
package fileio;

import java.io.File;

public abstract class DirectoryWalkNode extends FileNode {
    public DirectoryWalkNode(File file) {
        super(file);
    }
}
