/*
 * Carries compressVideo across suspensions: invokeSuspend records the resumed value in argument
 * and calls compressVideo on repository again with this object. The context, path, Mutex and owner
 * fields are public and never set by this class.
 */
package app.repository2;

import android.content.Context;

import kotlinx.coroutines.sync.Mutex;

// Suspend state of VideoCompressor.compressVideo.
public final class CompressVideoContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object argument;
    public Context context;
    public int state;
    public Mutex progress;
    public String path;
    public final VideoCompressor repository;
    public VideoCompressor owner;

    public CompressVideoContinuation(VideoCompressor repository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.argument = outcome;
        // Sign bit flags a resumption; the low bits keep the step.
        this.state |= Integer.MIN_VALUE;
        return repository.compressVideo(null, null, this);
    }
}
