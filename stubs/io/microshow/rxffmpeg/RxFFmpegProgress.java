// Stand-in for RxFFmpeg's progress event (io.microshow.rxffmpeg, not served).
package io.microshow.rxffmpeg;

public final class RxFFmpegProgress {
    public final int progress;
    public final long progressTime;

    public RxFFmpegProgress(int progress, long progressTime) {
        this.progress = progress;
        this.progressTime = progressTime;
    }
}
