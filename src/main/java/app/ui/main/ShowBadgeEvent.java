/*
 * Event carrying one show flag; equality and hashing depend only on that flag.
 */
package app.ui.main;

import app.consent.state.ForgotPasswordEvent;


public final class ShowBadgeEvent extends ForgotPasswordEvent {
    public final boolean show;

    public ShowBadgeEvent(boolean show) {
        super();
        this.show = show;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ShowBadgeEvent)) {
            return false;
        } else {
            ((ShowBadgeEvent) other).getClass();
            return this.show == ((ShowBadgeEvent) other).show;
        }
    }

    @Override
    public int hashCode() {
        int showHash;
        // 1231 and 1237 are the Boolean.hashCode values; for example, show=true hashes to 1231 +
        // 1647712064 = 1647713295.
        if (this.show) {
            showHash = 1231;
        } else {
            showHash = 1237;
        }

        return showHash + 1647712064;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ShowBadge(menuItemID=");
        // This number is fixed text, not a field, and takes no part in equals or hashCode.
        builder.append(2131361984);
        builder.append(", show=");
        return builder.append(this.show).append(")").toString();
    }
}
