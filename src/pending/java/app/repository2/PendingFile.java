package app.repository2;

import java.io.File;

/**
 * Pairs a file with the continuation passed in. Both fields are final.
 */
public final class PendingFile {
    public final sb.e_2 context;
    public final File file;


    public PendingFile(sb.l_2 continuation, File file) {
        this.file = file;
        this.context = continuation;
    }
}
