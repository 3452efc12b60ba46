/*
 * Deferred step that applies a zoom value to the engine's state. When applyZoom reports a change,
 * it notifies state listeners and, optionally, calls the view callbacks' onMetering with newValue,
 * the bounds and the points.
 */
package app.camera;

import android.graphics.PointF;

import camerawidget.ViewCallbacks;

public final class MeteringRunnable implements Runnable {
    public final float value;
    public final boolean notifyCallbacks;
    public final CameraEngine engine;
    public final float newValue;
    public final PointF[] points;
    public final float[] bounds;

    public MeteringRunnable(CameraEngine engine, float value, boolean notifyCallbacks, float newValue, float[] bounds, PointF[] points) {
        this.engine = engine;
        this.value = value;
        this.notifyCallbacks = notifyCallbacks;
        this.newValue = newValue;
        this.bounds = bounds;
        this.points = points;
    }

    @Override
    public final void run() {
        if (this.engine.applyZoom(this.engine.state, this.value)) {
            this.engine.notifyStateChanged();
            // The flag gates only onMetering; notifyStateChanged runs whenever applyZoom returns
            // true.
            if (this.notifyCallbacks) {
                ((ViewCallbacks) this.engine.callbacks).onMetering(this.newValue, this.bounds, this.points);
            }
        }
    }
}
