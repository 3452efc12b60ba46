// Stand-in for RxFFmpeg's RxFFmpegSubscriber (io.microshow.rxffmpeg, not served): turns the stream's
// signals into the four callbacks the app overrides.
package io.microshow.rxffmpeg;

import io.reactivex.subscribers.DisposableSubscriber;

public abstract class RxFFmpegSubscriber extends DisposableSubscriber<RxFFmpegProgress> {

    public abstract void onFinish();

    public abstract void onProgress(int progress, long progressTime);

    public abstract void onCancel();

    public abstract void onError(String message);

    @Override
    public void onNext(RxFFmpegProgress value) {
        onProgress(value.progress, value.progressTime);
    }

    @Override
    public void onError(Throwable error) {
        onError(String.valueOf(error.getMessage()));
    }

    @Override
    public void onComplete() {
        onFinish();
    }
}
