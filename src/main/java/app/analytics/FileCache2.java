/*
 * Stores downloaded files in the app cache directory and exposes them through FileProvider content
 * URIs. getCacheUri maps a file name to its URI, findExistingUri asks the content resolver whether
 * that file already holds data, and downloadToCache streams an HTTP response body into it. Reads
 * and writes use the same URI, so a file written by downloadToCache is what a later
 * findExistingUri reports.
 */
package app.analytics;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.io.CloseableKt;

import nz.co.dravonia.app.infrastructure.utils.EventSink;

import okhttp3.ResponseBody;

import logging.AppLogger;

public final class FileCache2 implements EventSink {

    public final Context context;

    public FileCache2(Context context) {
        this.context = context;
    }

    
    /**
     * Returns the cache URI only when the provider reports a row whose "_size" is above zero. A
     * missing cursor, no rows or an empty file all give null.
     */
    public final Uri findExistingUri(String fileName) {
        Uri uri = getCacheUri(fileName);
        ContentResolver contentResolver = this.context.getContentResolver();
        Cursor query = contentResolver.query(uri, new String[]{"_size"}, null, null, null);
        if (query == null)
            return null;

        Closeable closeable = (Closeable) query;

        try {
            Cursor cursor = (Cursor) closeable;
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                // Column 0 is "_size", the only column requested.
                int fileSize = cursor.getInt(0);
                if (fileSize <= 0)
                    uri = null;
            } else {
                uri = null;
            }
        } catch (Throwable error) {
            // The original throwable is rethrown after the cursor is closed together with the
            // error.
            try {
                throw error;
            } finally {
                CloseableKt.closeFinally(closeable, error);
            }
        }
        // On the normal path the cursor is closed here with no pending error.
        CloseableKt.closeFinally(closeable, null);

        return uri;

    }

    /**
     * The URI is built without touching the file, so it is returned whether or not the file exists
     * yet.
     */
    public final Uri getCacheUri(String cacheFileName) {
        Context appContext = this.context;
        File cacheDir = appContext.getCacheDir();
        File file = new File(cacheDir, cacheFileName);
        Uri uri = FileProvider.getUriForFile(appContext, "nz.co.dravonia.app.provider", file);
        return uri;
    }

    /**
     * Copies the body into the cache file in 4096-byte chunks and returns its URI, or null when an
     * I/O error interrupts the copy.
     */
    public final Uri downloadToCache(String fileName, ResponseBody response) {
        try {
            Uri uri = getCacheUri(fileName);
            InputStream is = null;
            OutputStream os = null;
            try {
                byte[] data = new byte[4096];
                long count = 0;
                // OkHttp reports -1 here when the length is unknown, and that value then shows in
                // the progress log.
                long total = response.contentLength();
                is = response.byteStream();
                os = this.context.getContentResolver().openOutputStream(uri);
                while (true) {
                    int numBytes = is.read(data);
                    if (numBytes == -1) {
                        if (os != null)
                            os.flush();
                        break;
                    }
                    if (os != null)
                        os.write(data, 0, numBytes);
                    // For example, a 10000-byte body read in full chunks logs 4096, 8192 and then
                    // 10000 of 10000.
                    count += (long) numBytes;

                    AppLogger.INSTANCE.log("file download: " + count + " of " + total);
                }
            } catch (IOException ioException) {
                // An I/O failure during the copy closes both streams, removes any partial file and
                // returns null.
                if (is != null)
                    is.close();
                if (os != null)
                    os.close();
                // Deleting the URI drops the partly written file, so findExistingUri will not
                // later report it.
                this.context.getContentResolver().delete(uri, null, null);
                return null;
            } catch (Throwable th) {
                if (is != null)
                    is.close();
                if (os != null)
                    os.close();
                // Non-I/O failures keep the file and propagate once the streams are closed.
                throw th;
            }

            is.close();
            if (os != null)
                os.close();

            return uri;
        } catch (Throwable undeclared) {
            // Any throwable, including a checked one from closing the streams, leaves the method
            // without being wrapped.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
