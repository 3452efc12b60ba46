package app.notifications;

import H5.j_2;
import app.consent.state.ForgotPasswordEvent;

import kotlin.jvm.functions.Function0;

/**
 * Event carrying the two callbacks for the preview warning dialog. Equality is by value, so two
 * events holding the same callbacks compare equal.
 */
public final class ShowNotificationPreviewWarning extends ForgotPasswordEvent {
    public final Function0 onNegativeListener;
    public final Function0 onPositiveListener;

    public ShowNotificationPreviewWarning(PreviewWarningCallback onPositiveListener, PreviewWarningCallback onNegativeListener) {
        this.onPositiveListener = onPositiveListener;
        this.onNegativeListener = onNegativeListener;
    }

    public final int hashCode() {
        // The hash is positive * 31 + negative, consistent with equals. Swapping the two callbacks
        // gives a different event.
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
        return j_2.g(this.onPositiveListener, showNotificationPreviewWarning.onPositiveListener) && j_2.g(this.onNegativeListener, showNotificationPreviewWarning.onNegativeListener);
    }
}
