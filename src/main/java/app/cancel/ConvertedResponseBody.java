/*
 * Response body that keeps only the media type and length of a body that was already converted.
 * Any attempt to read its bytes throws IllegalStateException.
 */
package app.cancel;

import okio.BufferedSource;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

public final class ConvertedResponseBody extends ResponseBody {
    public final MediaType mediaType;
    public final long contentLength;

    public ConvertedResponseBody(MediaType mediaType, long contentLength) {
        this.mediaType = mediaType;
        this.contentLength = contentLength;
    }

    @Override
    public long contentLength() {
        return this.contentLength;
    }

    @Override
    public MediaType contentType() {
        return this.mediaType;
    }

    @Override
    public BufferedSource source() {
        // The raw bytes are not kept, so reading is refused rather than returning an empty source.
        throw new IllegalStateException("Cannot read raw response body of a converted body.");
    }
}
