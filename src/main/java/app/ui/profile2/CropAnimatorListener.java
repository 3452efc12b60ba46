/*
 * Clears one of a CropImageLayout's three animator references when that animation ends, so the
 * layout does not keep a finished animator.
 */
package app.ui.profile2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import nz.co.dravonia.app.ui.widgets.CropImageLayout;

public final class CropAnimatorListener extends AnimatorListenerAdapter {
    /**
     * Picks the field to clear: 0 for the overlay animator, 1 for the x animator and any other
     * value for the y animator, so index 2 clears yAnimator.
     */
    public final int index;
    public final CropImageLayout layout;

    public CropAnimatorListener(CropImageLayout cropImageLayout, int i) {
        super();
        this.index = i;
        this.layout = cropImageLayout;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        int i = this.index;
        CropImageLayout cropImageLayout = this.layout;
        switch (i) {
            case 0:
                cropImageLayout.overlayAnimator = null;
                return;
            case 1:
                cropImageLayout.xAnimator = null;
                return;
            default:
                cropImageLayout.yAnimator = null;
                return;
        }
    }
}
