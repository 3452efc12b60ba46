/*
 * Deferred step that applies a focus zoom value to the engine's state. Only if applyFocusZoom
 * reports a change does it notify state listeners and, optionally, pass newValue and the points to
 * the view callbacks' onAutoFocus.
 */
package app.camera;

import android.graphics.PointF;

import camerawidget.ViewCallbacks;

public final class AutoFocusRunnable implements Runnable {
    public final float value;
    public final CameraEngine engine;
    public final PointF[] points;
    public final boolean notifyCallbacks;
    public final float newValue;

    public AutoFocusRunnable(CameraEngine engine, float value, boolean notifyCallbacks, float newValue, PointF[] points) {
        this.engine = engine;
        this.value = value;
        this.notifyCallbacks = notifyCallbacks;
        this.newValue = newValue;
        this.points = points;
    }

    @Override
    public final void run() {
        if (this.engine.applyFocusZoom(this.engine.state, this.value)) {
            this.engine.notifyStateChanged();
            // This flag gates only the callback; notifyStateChanged has already run once the apply
            // call returned true.
            if (this.notifyCallbacks) {
                ((ViewCallbacks) this.engine.callbacks).onAutoFocus(this.newValue, this.points);
            }
        }
    }
}
