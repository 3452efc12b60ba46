/*
 * PrintDocumentAdapter that gives the Android print framework a document that is already rendered,
 * read from a content Uri. onLayout reports one document with an unknown page count and does no
 * measuring. onWrite streams the Uri's bytes unchanged into the descriptor the framework supplies.
 * Both steps watch the cancellation signal. The context is used only to reach the ContentResolver,
 * so it must stay valid until writing ends.
 */
package nz.co.dravonia.app.infrastructure.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import kotlin.jvm.internal.Intrinsics;

public final class UriPrintAdapter extends PrintDocumentAdapter {
    public final Context context;
    public final String documentName;
    public final Uri uri;

    public UriPrintAdapter(Context context, String documentName, Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        this.context = context;
        this.documentName = documentName;
        this.uri = uri;
    }

    @Override
    public final void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, PrintDocumentAdapter.LayoutResultCallback layoutResultCallback, Bundle extras) {
        Intrinsics.checkNotNullParameter(oldAttributes, "oldAttributes");
        Intrinsics.checkNotNullParameter(newAttributes, "newAttributes");
        Intrinsics.checkNotNullParameter(cancellationSignal, "cancellationSignal");
        Intrinsics.checkNotNullParameter(layoutResultCallback, "layoutResultCallback");
        if (cancellationSignal.isCanceled()) {
            layoutResultCallback.onLayoutCancelled();
            return;
        }
        // Content type 0 is CONTENT_TYPE_DOCUMENT and page count -1 is PAGE_COUNT_UNKNOWN, so the
        // framework works out the pages from the written file itself.
        PrintDocumentInfo build = new PrintDocumentInfo.Builder(this.documentName).setContentType(0).setPageCount(-1).build();
        // The second argument tells the framework whether the layout changed. It is true whenever
        // the new attributes differ from the old ones, for example after the user picks another
        // paper size.
        layoutResultCallback.onLayoutFinished(build, !Intrinsics.areEqual(newAttributes, oldAttributes));
    }

    /**
     * Copies the document behind the uri into the print output; both streams are closed quietly afterwards.
     */
    @Override
    public final void onWrite(PageRange[] pages, ParcelFileDescriptor parcelFileDescriptor, CancellationSignal cancellationSignal, PrintDocumentAdapter.WriteResultCallback writeResultCallback) {
        Intrinsics.checkNotNullParameter(pages, "pages");
        Intrinsics.checkNotNullParameter(parcelFileDescriptor, "parcelFileDescriptor");
        Intrinsics.checkNotNullParameter(cancellationSignal, "cancellationSignal");
        Intrinsics.checkNotNullParameter(writeResultCallback, "writeResultCallback");
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            try {
                InputStream openInputStream = this.context.getContentResolver().openInputStream(this.uri);
                // openInputStream may return null. In that case checkNotNull throws, and the catch
                // below reports it through onWriteFailed.
                Intrinsics.checkNotNull(openInputStream);
                inputStream = openInputStream;
                fileOutputStream = new FileOutputStream(parcelFileDescriptor.getFileDescriptor());
                byte[] buffer = new byte[16384];
                while (true) {
                    int read = inputStream.read(buffer);
                    // The cancel check sits inside the loop, so a cancelled job stops copying at
                    // the next 16 KB block instead of finishing the whole file.
                    if (read < 0 || cancellationSignal.isCanceled()) {
                        break;
                    }
                    fileOutputStream.write(buffer, 0, read);
                }
                // The same flag decides the result, so a cancel that arrives after the last block
                // still reports cancelled rather than finished.
                if (cancellationSignal.isCanceled()) {
                    writeResultCallback.onWriteCancelled();
                } else {
                    // The requested pages are not used; the whole copied file is reported as all
                    // pages.
                    writeResultCallback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
                }
            } catch (Exception e) {
                // Any exception while opening or copying, including an IOException, is reported
                // with its message through the callback instead of propagating.
                writeResultCallback.onWriteFailed(e.getMessage());
            }
        } catch (Throwable throwable) {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException ignored) {
            }
            throw throwable;
        }
        try {
            if (inputStream != null) {
                inputStream.close();
            }
            if (fileOutputStream != null) {
                fileOutputStream.close();
            }
        } catch (IOException ignored) {
        }
    }
}
