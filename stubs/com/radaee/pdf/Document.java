// Stand-in for com.radaee.pdf.Document (Radaee PDF SDK, proprietary, not served): an open PDF document.
// Only the members the app calls. It keeps the stream it was opened from; there is no PDF engine, so
// pages are plain holders and Save only reports whether the stream can be written.
package com.radaee.pdf;

public class Document {
    /** Source of the PDF bytes, implemented by the app (e.g. over a content URI). */
    public interface PDFStream {
        boolean writeable();

        int get_size();

        int read(byte[] data);

        int write(byte[] data);

        void seek(int pos);

        int tell();
    }

    private PDFStream stream;
    private String cachePath;

    /** Opens the document from a stream; returns 0 on success, a negative code on failure. */
    public int OpenStream(PDFStream stream, String password) {
        if (stream == null) {
            return -1;
        }
        this.stream = stream;
        return 0;
    }

    public boolean SetCache(String path) {
        this.cachePath = path;
        return stream != null;
    }

    public Page GetPage(int pageNo) {
        if (stream == null || pageNo < 0) {
            return null;
        }
        return new Page(this, pageNo);
    }

    public boolean Save() {
        return stream != null && stream.writeable();
    }

    public void Close() {
        stream = null;
        cachePath = null;
    }
}
