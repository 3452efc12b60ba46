/*
 * Forwarding source for ErrorTrackingResponseBody. Reads pass through to the wrapped source, and
 * an IOException is recorded on the body before being rethrown unchanged.
 */
package app.cancel;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;

import java.io.IOException;

public final class ErrorTrackingSource extends ForwardingSource {
    public final ErrorTrackingResponseBody responseBody;

    public ErrorTrackingSource(ErrorTrackingResponseBody errorTrackingResponseBody, BufferedSource bufferedSource) {
        super(bufferedSource);
        this.responseBody = errorTrackingResponseBody;
    }

    @Override
    public long read(Buffer buffer, long byteCount) {
        try {
            try {
                return super.read(buffer, byteCount);
            } catch (IOException e) {
                // Recorded before rethrowing, so the body's error is set even if a caller higher
                // up catches and swallows the exception.
                this.responseBody.error = e;
                throw e;
            }
        } catch (Throwable thrown) {
            // Any throwable, including the IOException just recorded, leaves through rethrow with
            // its own type.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original exception object is thrown as is.
        throw (T) thrown;
    }
}
