package app.belvaren;

import io.reactivex.rxjava3.internal.util.NotificationLite;

import java.util.Objects;

/**
 * A container class for any onXXX method call on Observer/Subscriber/Emitter.
 */
public final class Notification2 {

    public final Object value;

    /**
     * A null value marks completion, so EMPTY is the shared onComplete notification.
     */
    public static final Notification2 EMPTY = new Notification2(null);

    public Notification2(Object value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Notification2) {
            Notification2 that = (Notification2)obj;
            return Objects.equals(this.value, that.value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        if (value != null) {
            return value.hashCode();
        }
        return 0;
    }

    @Override
    public final String toString() {
        if (value == null) {
            return "OnCompleteNotification";
        }
        // Errors are wrapped by NotificationLite.error, which keeps them apart from ordinary onNext values.
        if (NotificationLite.isError(value)) {
            return "OnErrorNotification[" + NotificationLite.getError(value) + "]";
        }
        return "OnNextNotification[" + value + "]";
    }
}
