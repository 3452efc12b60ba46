/*
 * Glide request listener that turns a finished load into a ResourceReady event on a coroutine
 * producer channel and then closes the channel, so whoever collects the channel sees the image and
 * then the end. Failures are not handled here.
 */
package app.imageload;

import android.graphics.drawable.Drawable;

import app.imageevents.ResourceReady;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import kotlinx.coroutines.channels.ChannelsKt;
import kotlinx.coroutines.channels.ProducerScope;

public final class ImageRequestListener implements RequestListener {
    public final ProducerScope emitter;

    public ImageRequestListener(ProducerScope emitter) {
        this.emitter = emitter;
    }

    @Override
    public final boolean onResourceReady(Object obj, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // The listener is raw, so the resource is assumed to be a Drawable; any other type throws
        // ClassCastException.
        Drawable resource = (Drawable) obj;
        ResourceReady event = new ResourceReady(resource);
        // trySendBlocking waits until the event is queued or the channel refuses it, so the event
        // goes in before the close below.
        ChannelsKt.trySendBlocking(emitter, event);
        emitter.close(null);
        // Returning true tells Glide the resource is handled, so the target's own onResourceReady
        // is not called for this load.
        return true;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        // Not handled here, so Glide goes on to the target's own failure callback.
        return false;
    }
}
