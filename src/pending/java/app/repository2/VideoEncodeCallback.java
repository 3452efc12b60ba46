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
    public final sb.e_2 callback;

    public VideoEncodeCallback(sb.l_2 callback, File outputFile) {
        this.callback = callback;
        this.outputFile = outputFile;
    }

    /**
     * Cancellation resumes with an EmptyException failure, never with the output file.
     */
    @Override
    public final void onCancel() {
        cg.c_2.a.a("onCancel");
        callback.k(app.util4.R2_2.f(new EmptyException()));
    }

    @Override
    public final void onError(String error) {
        H5.j_2.l(error, "message");
        cg.c_2.a.a("onError");
        callback.k(app.util4.R2_2.f(new DetailedMessageException(error)));
    }

    /**
     * Resumes with the file given at construction. Nothing here checks that the file exists.
     */
    @Override
    public final void onFinish() {
        cg.c_2.a.a("onFinish");
        callback.k(outputFile);
    }

    /**
     * Progress events are dropped. Only cancel, error and finish resume the continuation.
     */
    @Override
    public final void onProgress(int progress, long progressTime) {
    }
}
