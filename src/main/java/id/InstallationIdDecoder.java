/*
 * Decodes a disk-cache file into a Glide bitmap resource. The file stream is wrapped in the
 * decrypting stream of InstallationIdLoaderFactory.cipher, the same cipher the encoder writes
 * with, and BitmapFactory reads the plaintext. The bitmap is handed to BitmapResource with the
 * shared pool.
 */
package id;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import crypto.CipherParams;
import security.InstallationIdSource;

/**
 * Glide's decoder of a disk cache file that InstallationIdLoaderFactory wrote: decrypted under this
 * installation's hashed id and decoded into a bitmap of the pool.
 */
public final class InstallationIdDecoder implements ResourceDecoder<File, Bitmap> {
    public final InstallationIdSource idSource;
    public final BitmapPool bitmapPool;

    public InstallationIdDecoder(InstallationIdSource idSource, BitmapPool bitmapPool) {
        this.idSource = idSource;
        this.bitmapPool = bitmapPool;
    }

    @Override
    public boolean handles(@NonNull File source, @NonNull Options options) {
        // Accepts every file, whatever the options, so Glide tries this decoder on any cached
        // File.
        return true;
    }

    @Override
    public Resource<Bitmap> decode(@NonNull File source, int width, int height, @NonNull Options options) throws IOException {
        // The requested width and height are ignored, so the image decodes at full size.
        try (InputStream raw = new FileInputStream(source);
             InputStream in = InstallationIdLoaderFactory.cipher(idSource).decrypt(raw, new CipherParams())) {
            return BitmapResource.obtain(BitmapFactory.decodeStream(in), bitmapPool);
        } catch (IllegalStateException e) {
            throw new IOException("Crypto library is unavailable", e);
        }
    }
}
