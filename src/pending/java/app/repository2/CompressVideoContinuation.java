package app.repository2;

import android.content.Context;

import callbacks.ProgressCallback;

// Suspend state of VideoCompressor.compressVideo.
public final class CompressVideoContinuation extends ub.c_2 {
    public Object argument;
    public Context context;
    public int state;
    public ProgressCallback progress;
    public String path;
    public final VideoCompressor repository;
    public VideoCompressor owner;

    public CompressVideoContinuation(VideoCompressor repository, sb.e_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    /**
     * Resumes through the final repository field. Context, progress, path and the mutable owner
     * field are left untouched.
     */
    @Override
    public final Object j(Object outcome) {
        this.argument = outcome;
        this.state |= Integer.MIN_VALUE;
        return repository.compressVideo(null, null, this);
    }
}
