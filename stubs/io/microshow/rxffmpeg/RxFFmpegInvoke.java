// Stand-in for RxFFmpeg's RxFFmpegInvoke (io.microshow.rxffmpeg, JitPack only, native FFmpeg): not
// served, so there is no FFmpeg engine here. Every command fails with an error the caller sees.
package io.microshow.rxffmpeg;

import io.reactivex.Flowable;

public final class RxFFmpegInvoke {
    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();

    private RxFFmpegInvoke() {
    }

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    /** Runs an FFmpeg command; without the native engine the stream ends with an error. */
    public Flowable<RxFFmpegProgress> runCommandRxJava(String[] command) {
        return Flowable.error(new UnsupportedOperationException("FFmpeg is not available in this build"));
    }
}
