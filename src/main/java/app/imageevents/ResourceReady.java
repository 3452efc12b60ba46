package app.imageevents;

import android.graphics.drawable.Drawable;

/**
 * Event of an image load: the resource is ready.
 */
public final class ResourceReady {
    public final Drawable resource;

    public ResourceReady(Drawable resource) {
        this.resource = resource;
    }

    @Override
    public String toString() {
        return "ResourceReady(resource=" + this.resource + ")";
    }
}
