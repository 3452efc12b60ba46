/*
 * Bridges an FFmpeg run to a suspended caller: onFinish resumes the stored continuation with the
 * output file, and onCancel or onError resume it with a failure. A continuation must be resumed
 * only once, so one run should end in just one of these.
 */
package app.repository2;

import java.io.File;

import app.error2.DetailedMessageException;
import app.error2.EmptyException;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

/**
 * Resumes the waiting continuation with the output file when FFmpeg
 * finishes, or with a failure when it is cancelled or fails.
 */
public final class VideoEncodeCallback extends RxFFmpegSubscriber {
    public final File outputFile;
    public final kotlin.coroutines.Continuation callback;

    public VideoEncodeCallback(kotlin.coroutines.Continuation callback, File outputFile) {
        this.callback = callback;
        this.outputFile = outputFile;
    }

    @Override
    public final void onCancel() {
        timber.log.Timber.Forest.d("onCancel");
        callback.resumeWith(kotlin.ResultKt.createFailure(new EmptyException()));
    }

    /**
     * The error text travels to the caller inside a DetailedMessageException.
     */
    @Override
    public final void onError(String error) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "message");
        timber.log.Timber.Forest.d("onError");
        callback.resumeWith(kotlin.ResultKt.createFailure(new DetailedMessageException(error)));
    }

    @Override
    public final void onFinish() {
        timber.log.Timber.Forest.d("onFinish");
        callback.resumeWith(outputFile);
    }

    /**
     * Progress is ignored; the caller hears nothing until the run ends.
     */
    @Override
    public final void onProgress(int progress, long progressTime) {
    }
}
