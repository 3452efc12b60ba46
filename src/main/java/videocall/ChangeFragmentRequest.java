/*
 * Value object for one fragment change: the fragment, the container view id and two flags.
 * Equality and hashCode use all four fields, the fragment compared through areEqual, so the same
 * fragment with different flags makes a different request.
 */
package videocall;

import androidx.fragment.app.Fragment;

import app.ui.conversation.ConversationScreensKt;

public final class ChangeFragmentRequest {
    public final boolean addToBackStack;
    /**
     * Filled from changeFragment's newState argument.
     */
    public final boolean animate;
    public final int containerViewId;
    public final Fragment fragment;

    public ChangeFragmentRequest(Fragment fragment, boolean animate, int containerViewId, boolean addToBackStack) {
        // A null fragment throws here, which lets hashCode call fragment.hashCode without a check.
        ConversationScreensKt.checkNotNullParameter(fragment, "fragment");
        this.fragment = fragment;
        this.animate = animate;
        this.containerViewId = containerViewId;
        this.addToBackStack = addToBackStack;
    }

    @Override
    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (!(that instanceof ChangeFragmentRequest)) {
            return false;
        }
        ChangeFragmentRequest changeFragmentRequest = (ChangeFragmentRequest)that;
        if (!ConversationScreensKt.areEqual(this.fragment, changeFragmentRequest.fragment)) {
            return false;
        }
        if (this.animate != changeFragmentRequest.animate) {
            return false;
        }
        if (this.containerViewId != changeFragmentRequest.containerViewId) {
            return false;
        }
        return this.addToBackStack == changeFragmentRequest.addToBackStack;
    }

    @Override
    public final int hashCode() {
        int i = this.fragment.hashCode();
        // Booleans add 1231 for true and 1237 for false, folded with multiplier 31. Example:
        // fragment hash 0, animate true, container 5, addToBackStack false gives
        // ((0*31+1231)*31+5)*31+1237 = 1184383.
        return ((i * 31 + (this.animate ? 1231 : 1237)) * 31 + this.containerViewId) * 31 + (this.addToBackStack ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ChangeFragmentRequest(fragment=");
        builder.append(this.fragment);
        builder.append(", animate=");
        builder.append(this.animate);
        builder.append(", containerViewId=");
        builder.append(this.containerViewId);
        builder.append(", addToBackStack=");
        builder.append(this.addToBackStack);
        builder.append(")");
        return builder.toString();
    }
}
