/*
 * Immutable snapshot of the privacy screen: a blocked-user count and a settings map. Equality
 * compares both fields, and the hash is settings.hashCode() plus 31 times the count.
 */
package privacy;

import app.consent.state.ViewState;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class PrivacyViewState extends ViewState {
    public final int numBlockedUsers;
    public final Map settings;

    public PrivacyViewState(int i, Map map) {
        this.numBlockedUsers = i;
        this.settings = map;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrivacyViewState)) {
            return false;
        }
        PrivacyViewState privacyViewState = (PrivacyViewState) obj;
        return this.numBlockedUsers == privacyViewState.numBlockedUsers && Intrinsics.areEqual(this.settings, privacyViewState.settings);
    }

    @Override
    public final int hashCode() {
        // For 2 blocked users and an empty map (hash 0) this gives 62; equal states share a hash
        // since both fields feed it.
        return this.settings.hashCode() + (this.numBlockedUsers * 31);
    }

    @Override
    public final String toString() {
        return "PrivacyViewState(numBlockedUsers=" + this.numBlockedUsers + ", settings=" + this.settings + ")";
    }
}
