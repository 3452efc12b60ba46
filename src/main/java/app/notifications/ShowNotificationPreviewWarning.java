/*
 * An event carrying the two callbacks of a notification preview warning, one for the positive
 * answer and one for the negative. It has value equality over both callbacks. Two events are equal
 * only when both pairs of callbacks are equal.
 */
package app.notifications;

import kotlin.jvm.internal.Intrinsics;
import app.consent.state.ForgotPasswordEvent;

import kotlin.jvm.functions.Function0;

public final class ShowNotificationPreviewWarning extends ForgotPasswordEvent {
    public final Function0 onNegativeListener;
    public final Function0 onPositiveListener;

    /**
     * Neither callback is null-checked. hashCode calls hashCode on both, so a null callback makes
     * hashCode throw; equals and toString still work.
     */
    public ShowNotificationPreviewWarning(Function0 onPositiveListener, Function0 onNegativeListener) {
        this.onPositiveListener = onPositiveListener;
        this.onNegativeListener = onNegativeListener;
    }

    public final int hashCode() {
        // Positive hash times 31 plus negative hash, matching the order equals uses.
        return this.onNegativeListener.hashCode() + (this.onPositiveListener.hashCode() * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "ShowNotificationPreviewWarning(onPositiveListener=" + this.onPositiveListener + ", onNegativeListener=" + this.onNegativeListener + ")";
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowNotificationPreviewWarning)) {
            return false;
        }
        ShowNotificationPreviewWarning showNotificationPreviewWarning = (ShowNotificationPreviewWarning) obj;
        return Intrinsics.areEqual(this.onPositiveListener, showNotificationPreviewWarning.onPositiveListener) && Intrinsics.areEqual(this.onNegativeListener, showNotificationPreviewWarning.onNegativeListener);
    }
}
