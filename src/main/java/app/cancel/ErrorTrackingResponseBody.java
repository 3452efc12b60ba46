/*
 * Wraps a response body so that reads go through ErrorTrackingSource, which stores any IOException
 * raised while reading in the error field. Length, content type and close are passed straight to
 * the wrapped body. The failure therefore stays available after the read that raised it.
 */
package app.cancel;

import okio.BufferedSource;
import okio.Okio;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

public final class ErrorTrackingResponseBody extends ResponseBody {
    public final ResponseBody delegate;
    public final BufferedSource bufferedSource;
    /**
     * Null until a read fails. It is set by ErrorTrackingSource, and a later failure overwrites an
     * earlier one.
     */
    public IOException error;

    public ErrorTrackingResponseBody(ResponseBody responseBody) {
        this.delegate = responseBody;
        // The wrapped source is buffered once here, so every call to source() returns the same
        // BufferedSource.
        this.bufferedSource = Okio.buffer(new ErrorTrackingSource(this, delegate.source()));
    }

    @Override
    public void close() {
        delegate.close();
    }

    @Override
    public long contentLength() {
        return delegate.contentLength();
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public BufferedSource source() {
        return bufferedSource;
    }
}
