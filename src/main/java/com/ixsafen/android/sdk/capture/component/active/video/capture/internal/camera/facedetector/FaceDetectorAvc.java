/*
 * Declares a face detector that takes Bitmaps, reports readiness, exposes results as an
 * Observable, and can be closed.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.facedetector;

import android.graphics.Bitmap;

import io.reactivex.rxjava3.core.Observable;

public interface FaceDetectorAvc {
    void close();

    Observable getResultObservable();

    boolean isReady();

    void process(Bitmap bitmap);
}
