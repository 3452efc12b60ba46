/*
 * Ties the highlight overlay's visibility to an animator: shown when the animation starts, hidden
 * when it ends. Cancel and repeat only check their argument.
 */
package app.ui.conversation2;

import android.animation.Animator;

import app.ui.conversation.ConversationScreensKt;
import nz.co.dravonia.app.infrastructure.utils.ViewUtils2;

public final class HighlightAnimatorListener implements Animator.AnimatorListener {
    public final BaseMessageViewHolder holder;

    public HighlightAnimatorListener(BaseMessageViewHolder baseMessageViewHolder) {
        this.holder = baseMessageViewHolder;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        ConversationScreensKt.checkParameterNotNull(animator, "animation");
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        ConversationScreensKt.checkParameterNotNull(animator, "animation");
        // Android's Animator calls onAnimationEnd after onAnimationCancel, so a cancelled
        // highlight is also hidden here. This matches the hide that bindHeader performs on every
        // bind.
        ViewUtils2.setVisible(this.holder.getHighlightLayout(), false);
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
        ConversationScreensKt.checkParameterNotNull(animator, "animation");
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        ConversationScreensKt.checkParameterNotNull(animator, "animation");
        ViewUtils2.setVisible(this.holder.getHighlightLayout(), true);
    }
}
