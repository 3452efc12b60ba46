/*
 * Stateless failure result shared as one instance. It has a fixed message and a short fixed
 * `toString` for logs.
 */
package nz.co.dravonia.app.infrastructure.utils;

public final class SslPeerUnverifiedError extends ErrorResult {
    public static final SslPeerUnverifiedError instance = new SslPeerUnverifiedError();

    @Override
    public final String message() {
        return "Insecure connection detected. Please contact support@helpdesk.example.";
    }

    @Override
    public final String toString() {
        return "SSLPeerUnverified";
    }
}
