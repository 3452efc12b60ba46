/*
 * Implements the PDF library's stream interface over an in-memory copy of a URI's content. The
 * constructor reads the whole URI through the ContentResolver into fileData. read, seek and tell
 * then work on that array through a single position. write patches the array at the position,
 * growing it when the data runs past the end, and then writes the entire array back to the URI.
 * Checked exceptions from stream I/O come out unchanged through sneakyThrow, without being
 * declared.
 */
package app.documents;


import app.ui.conversation.ConversationScreensKt;

import android.content.Context;
import android.net.Uri;

import com.radaee.pdf.Document;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public final class UriPdfStream implements Document.PDFStream {

    public final Context context;
    public final Uri uri;
    /**
     * Whole content of the URI. The constructor sets it, and a write that runs past the end
     * replaces it with a larger array.
     */
    public byte[] fileData;
    /**
     * Current offset. It starts at 0, seek keeps it between 0 and the size, and read and write
     * advance it by the bytes they handle.
     */
    public int position;

    public UriPdfStream(Context context, Uri uri) {
        try {
            ConversationScreensKt.checkParameterNotNull(context, "context");
            ConversationScreensKt.checkParameterNotNull(uri, "uri");
            this.context = context;
            this.uri = uri;
            ByteArrayOutputStream content = new ByteArrayOutputStream();
            InputStream in = context.getContentResolver().openInputStream(uri);
            try {
            byte[] b = new byte[8192];
            while (true) {
                // openInputStream may return null, and this check fails on that before the first
                // read.
                ConversationScreensKt.requireNotNull(in);
                int bytesRead = in.read(b, 0, b.length);
                if (bytesRead < 0) {
                    break;
                }
                content.write(b, 0, bytesRead);
            }
            } finally {
                // The close is skipped when the stream is null.
                if (in != null) {
                    in.close();
                }
            }
            byte[] byteArray = content.toByteArray();
            ConversationScreensKt.requireNotNullConcat(byteArray, "toByteArray(...)");
            this.fileData = byteArray;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final Context getContext() {
        return this.context;
    }

    public final Uri getUri() {
        return this.uri;
    }

    @Override
    public final int get_size() {
        // Size is the array length. After write() grows the buffer, this ends at the last byte
        // written.
        byte[] bArr = this.fileData;
        if (bArr != null) {
            return bArr.length;
        }
        ConversationScreensKt.throwUninitialized("fileData");
        throw null;
    }

    @Override
    public final int read(byte[] data) {
        ConversationScreensKt.checkParameterNotNull(data, "data");
        int count = data.length;
        // Count is clamped to the bytes that remain: with size 100, position 90 and a 32-byte
        // array, count becomes 10. At the end it becomes 0, so the end of data returns 0, not -1.
        if (this.position + count > get_size()) {
            count = get_size() - this.position;
        }
        // Keeps the count from going negative if position ever exceeds the size.
        if (count < 0) {
            count = 0;
        }
        byte[] bArr = this.fileData;
        if (bArr == null) {
            ConversationScreensKt.throwUninitialized("fileData");
            throw null;
        }
        // Bytes always land at the start of data, whatever its length.
        System.arraycopy(bArr, this.position, data, 0, count);
        this.position += count;
        return count;
    }

    @Override
    public final void seek(int offset) {
        // Offsets are clamped: -5 becomes 0, and 500 with a size of 100 becomes 100.
        if (offset < 0) {
            this.position = 0;
        } else if (offset > get_size()) {
            this.position = get_size();
        } else {
            this.position = offset;
        }
    }

    @Override
    public final int tell() {
        return this.position;
    }

    @Override
    public final int write(byte[] data) {
        try {
            ConversationScreensKt.checkParameterNotNull(data, "data");
            int pos = this.position;
            byte[] current = this.fileData;
            if (current == null) {
                ConversationScreensKt.throwUninitialized("fileData");
                throw null;
            }
            // For example, with length 100, position 90 and 20 new bytes, a 110-byte array is
            // made, the old 100 bytes are copied in, and the new data is placed at 90.
            if (pos + data.length > current.length) {
                // Grow to fit the write
                byte[] newData = new byte[pos + data.length];
                System.arraycopy(this.fileData, 0, newData, 0, this.fileData.length);
                System.arraycopy(data, 0, newData, this.position, data.length);
                this.fileData = newData;
            } else {
                // When the data fits, it overwrites in place and the length stays the same.
                System.arraycopy(data, 0, this.fileData, this.position, data.length);
            }
            // The position moves past the written bytes, so the next write continues from there.
            this.position += data.length;
            //write to disk
            byte[] b = this.fileData;
            if (b == null) {
                ConversationScreensKt.throwUninitialized("fileData");
                throw null;
            }
            // The whole buffer is written to the URI on every call, so each
            // write costs the full file size.
            ByteArrayInputStream inputStream = new ByteArrayInputStream(b);
            OutputStream outputStream = this.context.getContentResolver().openOutputStream(this.uri);
            ConversationScreensKt.requireNotNull(outputStream);
            try {
                kotlin.io.ByteStreamsKt.copyTo(inputStream, outputStream, 8192);
                inputStream.close();
                outputStream.flush();
            } finally {
                outputStream.close();
            }
            // On success this returns the full length passed in; failures come out as exceptions.
            return data.length;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final boolean writeable() {
        // Always reports the stream as writable.
        return true;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast targets an erased type parameter, so the throwable is thrown unchanged.
        throw (T) thrown;
    }
}
