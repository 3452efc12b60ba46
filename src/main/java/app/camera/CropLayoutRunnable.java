package app.camera;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;

import nz.co.dravonia.app.ui.widgets.CropImageLayout;

/**
 * The crop layout's deferred overlay fade (CropImageLayout.fadeRunnable, opcode 9) and the bounds
 * snap it schedules (opcode 8): the crop layout's two branches of the R8-merged
 * ViewTaskRunnable (pending). The target is cast differently for each opcode, and a wrong type
 * fails only when run.
 */
public final class CropLayoutRunnable implements Runnable {
    public final int opcode;
    public final Object target;

    public CropLayoutRunnable(int opcode, Object target) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.opcode) {
            case 8: {
                CropLayoutRunnable outer = (CropLayoutRunnable) this.target;
                // The image is snapped back horizontally before vertically, so the vertical snap
                // sees the new horizontal position.
                CropImageLayout.snapToHorizontalBounds((CropImageLayout) outer.target);
                CropImageLayout.snapToVerticalBounds((CropImageLayout) outer.target);
                break;
            }
            default: {
                CropImageLayout layout = (CropImageLayout) this.target;
                Animator overlayAnimator = layout.overlayAnimator;
                // A running overlay animator is cancelled before the new fade to alpha 200 starts.
                if (overlayAnimator != null) {
                    overlayAnimator.cancel();
                    layout.overlayAnimator = null;
                }
                layout.extraAnimator = ObjectAnimator.ofInt(layout, "overlayAlpha", new int[]{layout.overlayAlpha, 200}).setDuration(layout.longAnimTime);
                layout.extraAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        layout.extraAnimator = null;
                    }
                });
                layout.extraAnimator.start();
                layout.cropArea.setBackgroundResource(2131230879);
                // Opcode 8 receives this runnable and reads its target, so it acts on the same
                // layout once the image has been scaled to cover the crop area.
                CropImageLayout.applyMinSize(layout, new CropLayoutRunnable(8, this));
                return;
            }
        }
    }
}
