/*
 * Connects Glide to objects from the Hilt application graph. A component obtained through an entry
 * point supplies an installation id source and an OkHttp client, and these back the custom loader
 * factory and decoder that registerComponents adds. applyOptions moves Glide's disk cache into a
 * fixed subdirectory of the app cache.
 */
package nz.co.dravonia.app.infrastructure.di;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import diskcache.CacheFactory;

import app.inject.NotificationReceiverComponent;

import android.content.Context;
import android.graphics.Bitmap;

import dagger.hilt.android.EntryPointAccessors;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.load.model.GlideUrl;

import java.io.File;
import java.io.InputStream;

import okhttp3.OkHttpClient;

import security.InstallationIdSource;

import id.InstallationIdLoaderFactory;
import id.InstallationIdDecoder;

import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;

public final class GlideAppModule extends AppGlideModule {
    /**
     * Serves only as the key passed to EntryPointAccessors; the returned object is cast to
     * NotificationReceiverComponent.
     */
    public interface GlideEntryPoint {
    }

    @Override  // com.bumptech.glide.module.AppGlideModule
    public final void registerComponents(Context context, Glide glide, Registry registry) {
        NotificationReceiverComponent component = (NotificationReceiverComponent) EntryPointAccessors.fromApplication(context, GlideEntryPoint.class);
        InstallationIdSource idSource = (InstallationIdSource) component.cryptoUtil.get();
        InstallationIdLoaderFactory loaderFactory = new InstallationIdLoaderFactory(idSource);
        // Prepending puts this factory ahead of Glide's built-in handlers for InputStream data.
        registry.prepend(InputStream.class, loaderFactory);

        BitmapPool bitmapPool = glide.getBitmapPool();
        // The decoder shares the id source with the factory above and uses Glide's bitmap pool to
        // reuse bitmaps.
        registry.prepend(File.class, Bitmap.class, new InstallationIdDecoder(idSource, bitmapPool));
        OkHttpClient client = (OkHttpClient) component.okHttpClient.get();
        // Replacing the GlideUrl loader sends network fetches through the injected OkHttp client
        // instead of Glide's default.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
    }

    @Override  // com.bumptech.glide.module.AppGlideModule
    public final void applyOptions(Context context, GlideBuilder builder) {
        DiskLruCacheFactory.CacheDirectoryGetter cacheStore = () -> new File(context.getCacheDir().getAbsolutePath(), "glide_encryption");
        builder.setDiskCache(new CacheFactory(cacheStore));
    }
}
