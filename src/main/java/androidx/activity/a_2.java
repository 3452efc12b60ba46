/*
 * Reads the progress, touch coordinates and swipe edge of a platform back event, and builds new
 * back events from those same four values, through one shared instance.
 */
package androidx.activity;

import android.window.BackEvent;

public final class a_2 {
    public static final a_2 a = new a_2();

    public final float b(BackEvent backEvent) {
        return backEvent.getProgress();
    }

    public final float d(BackEvent backEvent) {
        return backEvent.getTouchX();
    }

    public final float e(BackEvent backEvent) {
        return backEvent.getTouchY();
    }

    public final int c(BackEvent backEvent) {
        return backEvent.getSwipeEdge();
    }

    /**
     * Arguments are passed on in touch X, touch Y, progress, swipe edge order.
     */
    public final BackEvent a(float touchX, float touchY, float progress, int swipeEdge) {
        return new BackEvent(touchX, touchY, progress, swipeEdge);
    }

}
