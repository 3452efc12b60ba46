/*
 * Defines the base for one stack frame of a file walk: it holds a root file and yields files from
 * next until it returns null.
 */
package fileio;

import app.ui.conversation.ConversationScreensKt;

import java.io.File;

public abstract class FileNode {
    public final File root;

    public FileNode(File file) {
        ConversationScreensKt.checkParameterNotNull(file, "root");
        this.root = file;
    }

    public abstract File next();
}
