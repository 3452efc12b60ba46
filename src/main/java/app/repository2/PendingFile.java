/*
 * Immutable pair of a continuation and a file, both fixed in the constructor.
 */
package app.repository2;

import java.io.File;

public final class PendingFile {
    public final kotlin.coroutines.Continuation context;
    public final File file;


    public PendingFile(kotlin.coroutines.Continuation continuation, File file) {
        this.file = file;
        this.context = continuation;
    }
}
