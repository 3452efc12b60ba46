package app.imageload;

import app.channel.ChannelJob;
import app.channel.SendScope;

import android.graphics.drawable.Drawable;

import app.imageevents.ResourceReady;
import app.request.LoadListener;
import app.util.RxSchedulers;

import com.bumptech.glide.load.engine.GlideException;

public final class ImageRequestListener implements LoadListener {
    public final SendScope emitter;

    public ImageRequestListener(SendScope emitter) {
        this.emitter = emitter;
    }

    @Override
    public final boolean onResourceReady(Object obj) {
        // Send first, then close, so the ready event is queued before the scope shuts. Only this
        // success path closes it.
        Drawable resource = (Drawable) obj;
        ResourceReady event = new ResourceReady(resource);
        RxSchedulers.trySend(emitter, event);
        ((ChannelJob) emitter).close(null);
        return true;
    }

    @Override
    public final void onLoadFailed(GlideException e) {
    }
}
