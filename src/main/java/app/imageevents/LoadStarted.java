package app.imageevents;

import android.graphics.drawable.Drawable;

/**
 * Event of an image load: loading started, with the placeholder shown meanwhile (may be null).
 */
public final class LoadStarted {
    public final Drawable placeholder;

    public LoadStarted(Drawable placeholder) {
        this.placeholder = placeholder;
    }

    @Override
    public String toString() {
        return "LoadStarted(placeholder=" + this.placeholder + ")";
    }
}
