package rxsubscription;

import io.reactivex.rxjava3.exceptions.ProtocolViolationException;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import reactivestreams.Subscription;

/**
 * Checks on the subscriptions a subscriber is handed.
 */
public final class SubscriptionChecks {
    private SubscriptionChecks() {
    }

    /**
     * Accepts next only as the first subscription. A null next is reported as an error; a second
     * one is cancelled and reported as a protocol violation.
     */
    public static boolean validate(Subscription current, Subscription next) {
        if (next == null) {
            RxJavaPlugins.onError(new NullPointerException("next is null"));
            return false;
        }
        if (current != null) {
            next.cancel();
            RxJavaPlugins.onError(new ProtocolViolationException("Subscription already set!"));
            return false;
        }
        return true;
    }
}
