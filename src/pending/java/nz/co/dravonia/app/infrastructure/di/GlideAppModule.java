package nz.co.dravonia.app.infrastructure.di;

import bitmap.BitmapRecycler;

import diskcache.CacheFactory;

import app.inject.NotificationReceiverComponent;

import android.content.Context;

import lookup.ComponentLookup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;

import app.dialog2.TaggedWrapper;

import java.io.InputStream;
import java.util.List;

import data.store.PhotoEditBinding;

import okhttp3.OkHttpClient;

import security.InstallationIdSource;

import id.InstallationIdLoaderFactory;
import id.InstallationIdDecoder;

import registry.EncoderEntry;

import module.BaseGlideModule;
import module.OkHttpLoaderFactory;

public final class GlideAppModule extends BaseGlideModule {
    public interface GlideEntryPoint {
    }

    @Override  // module.BaseGlideModule
    public final void registerComponents(Context context, Glide glide, Registry registry) {
        NotificationReceiverComponent component = (NotificationReceiverComponent) ComponentLookup.lookup(context, GlideEntryPoint.class);
        // This single ID source is shared by the loader factory and the decoder below.
        InstallationIdSource idSource = (InstallationIdSource) component.installationIdSourceProvider.get();
        InstallationIdLoaderFactory loaderFactory = new InstallationIdLoaderFactory(idSource);
        TaggedWrapper encoders = registry.b;
        // The list is shared and is modified under its own lock. Inserting at index 0 puts this
        // InputStream entry ahead of those already registered.
        synchronized (encoders) {
            ((List) encoders.value).add(0, new EncoderEntry(InputStream.class, loaderFactory));
        }

        BitmapRecycler bitmapPool = glide.b;
        registry.i(new InstallationIdDecoder(idSource, bitmapPool));
        OkHttpClient client = (OkHttpClient) component.okHttpClientProvider.get();
        registry.m(new OkHttpLoaderFactory(client));
    }

    @Override  // module.BaseGlideModule
    public final void applyOptions(Context context, GlideBuilder builder) {
        // The disk cache lives in a "glide_encryption" folder under the app cache directory, so
        // clearing app cache removes it.
        PhotoEditBinding cacheStore = new PhotoEditBinding(context.getCacheDir().getAbsolutePath(), "glide_encryption");
        builder.i = new CacheFactory(cacheStore);
    }
}
