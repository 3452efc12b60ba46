package nz.co.dravonia.app.clean.domain.exception;

import kotlin.jvm.internal.Intrinsics;

public final class SignalRConnectException extends Exception {
    public final String message;

    public SignalRConnectException(String message) {
        super(message);
        // Rejects a null message, so getMessage() never returns null for this type.
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
}
