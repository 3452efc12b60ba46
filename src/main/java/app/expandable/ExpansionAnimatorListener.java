/*
 * Moves an ExpandableLayout's state field through one expand or collapse animation. Start sets a
 * moving state, and a normal end sets a resting state and applies the target expansion.
 */
package app.expandable;

import android.animation.Animator;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class ExpansionAnimatorListener implements Animator.AnimatorListener {

    public final int expansionState;
    public final ExpandableLayout layout;

    public boolean cancelled;

    public ExpansionAnimatorListener(ExpandableLayout layout, int expansionState) {
        this.layout = layout;
        this.expansionState = expansionState;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Target 0 gives state 1; any other target gives 2.
        layout.state = expansionState == 0 ? 1 : 2;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!cancelled) {
            // Target 0 gives 0 and any other gives 3. This is skipped after a cancel, because
            // Android still calls onAnimationEnd after onAnimationCancel.
            layout.state = expansionState == 0 ? 0 : 3;
            layout.setExpansion(expansionState);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        // Nothing to do
    }
}
