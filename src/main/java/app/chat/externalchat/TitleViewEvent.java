/*
 * Event carrying a list of titles. Equality and hashing go by the list's contents, so two events
 * holding equal lists compare equal.
 */
package app.chat.externalchat;

import app.consent.state.ForgotPasswordEvent;

import java.util.ArrayList;
import java.util.List;

public final class TitleViewEvent extends ForgotPasswordEvent {
    public final List titles;

    public TitleViewEvent(ArrayList titles) {
        // The list is stored as given, not copied. Later changes made through the caller's
        // reference show up in this event and in its hashCode.
        this.titles = titles;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TitleViewEvent)) {
            return false;
        }
        TitleViewEvent titleViewEvent = (TitleViewEvent) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.titles, titleViewEvent.titles))
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Requires titles to be non-null.
        return this.titles.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("TitleViewEvent(titles=").append(this.titles).append(")").toString();
    }
}
