/*
 * Lets highlighted message rows in a RecyclerView be swiped and, while a row moves, draws an icon
 * in the uncovered gap that grows, overshoots, fades in and later shrinks away. getMovementFlags
 * records the row's view and loads the icon, and onChildDraw uses both on every frame;
 * revealProgress and lastTimeMillis carry the animation from one frame to the next.
 * convertToAbsoluteDirection consumes the swipeCancelled flag to block a single swipe.
 */
package app.util3;

import app.ui.conversation2.BaseMessageViewHolder;

import app.conversation3.ConversationFragmentHolder;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

import java.util.Objects;

public final class SwipeActionCallback extends ItemTouchHelper.Callback {
    /**
     * Item view of the holder most recently passed to getMovementFlags; onChildDraw reads its
     * translation and position rather than those of the viewHolder it receives.
     */
    public View mView;
    public final Context context;
    public Drawable imageDrawable;
    public final ConversationFragmentHolder swipeListener;
    /**
     * One-shot flag: when set, the next direction conversion returns 0 and clears it.
     */
    public boolean swipeCancelled;
    /**
     * dX of the last frame in which the row was moved, so the row can still move back while it is
     * held past 130dp.
     */
    public float lastDx;
    public boolean wasRevealed;
    public boolean hapticPlayed;
    /**
     * Icon animation progress from 0 to 1; about 180 ms of frames takes it across the whole range.
     */
    public float revealProgress;
    public long lastTimeMillis;


    /**
     * With this constructor onSwiped stays null.
     */
    public SwipeActionCallback(Context context, ConversationFragmentHolder swipeListener) {
        this.context = context;
        this.swipeListener = swipeListener;
    }

    /**
     * The swipe action, for Kotlin callers: called with the swiped row's holder, its adapter position
     * and the swipe direction when a row is let go far enough out (SwipeReleaseTouchListener).
     */
    public kotlin.jvm.functions.Function3<Object, Integer, Object, kotlin.Unit> onSwiped;

    public SwipeActionCallback(Context context, kotlin.jvm.functions.Function3<Object, Integer, Object, kotlin.Unit> onSwiped) {
        this.context = context;
        this.swipeListener = null;
        this.onSwiped = onSwiped;
    }

    @Override
    public int convertToAbsoluteDirection(int flags, int layoutDirection) {
        // Returning 0 reports no direction for this one call, and clearing the flag lets later
        // calls use the normal conversion.
        if (swipeCancelled) {
            swipeCancelled = false;
            return 0;
        }
        return super.convertToAbsoluteDirection(flags, layoutDirection);
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        View itemView = viewHolder.itemView;
        this.mView = itemView;
        int flags = 0;
        // Only highlighted message holders get nonzero flags. onChildDraw draws imageDrawable, so it relies
        // on this branch having set it first.
        if (viewHolder instanceof BaseMessageViewHolder && ((BaseMessageViewHolder) viewHolder).isHighlighted()) {
            Drawable drawable = ContextCompat.getDrawable(context, 2131231263);
            Objects.requireNonNull(drawable);
            imageDrawable = drawable;
            // Swipe-only movement flags, no dragging
            flags = 8224;
        }
        return flags;
    }

    @Override
    public void onChildDraw(
            Canvas c,
            RecyclerView recyclerView,
            RecyclerView.ViewHolder viewHolder,
            float dX,
            float dY,
            int actionState,
            boolean isCurrentlyActive
    ) {
        // In action state 1, a new SwipeReleaseTouchListener for this holder replaces the
        // RecyclerView's touch listener on every frame drawn.
        if (actionState == 1) {
            recyclerView.setOnTouchListener(new SwipeReleaseTouchListener(this, viewHolder));
        }

        // The row follows the finger only until it is 130dp out or while dX shrinks, so it stops
        // at about 130dp but can still come back.
        if (mView.getTranslationX() < (float) dpToPx(130) || dX < this.lastDx) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            this.lastDx = dX;
            this.wasRevealed = true;
        }

        final float swipeDistance = mView.getTranslationX();
        final long now = System.currentTimeMillis();
        // Frame gaps are capped at 17 ms, so a long pause adds at most 17/180, about 0.094, of
        // progress; the first frame, with lastTimeMillis still 0, counts as 17 ms.
        final long elapsed = Math.min(17L, now - lastTimeMillis);
        lastTimeMillis = now;

        final boolean revealing = swipeDistance >= (float) dpToPx(30);

        final float easeMax = 0.8f;
        final float easeTailLength = 0.2f;
        final float baseProduct = 255f;
        final float durationMs = 180f;

        if (revealing) {
            if (revealProgress < 1f) {
                revealProgress = revealProgress + (float) elapsed / durationMs;
                if (revealProgress > 1f) {
                    revealProgress = 1f;
                } else {
                    // Invalidating asks for another frame, so the animation keeps running while
                    // the finger is still; once progress is clamped at 1, no more frames are
                    // requested.
                    mView.invalidate();
                }
            }
        } else if (swipeDistance <= 0f) {
            // Animation is finished, reset state
            revealProgress = 0f;
            wasRevealed = false;
            hapticPlayed = false;

        } else {
            if (revealProgress > 0f) {

                revealProgress = revealProgress - elapsed / durationMs;
                // While hiding, progress below 0.1 snaps to 0 to end the shrink.
                if (revealProgress < 0.1f) {
                    revealProgress = 0f;
                } else {
                    mView.invalidate();
                }
            }
        }

        float scaleFactor;
        float alpha;
        if (revealing) {
            if (revealProgress <= easeMax) {
                // Example: progress 0.4 gives scale 0.4/0.8*1.2 = 0.6 and alpha 127; at 0.8 the
                // icon peaks at scale 1.2 with full alpha, then shrinks back to 1.0 at progress 1.
                scaleFactor = revealProgress / easeMax * 1.2f;
            } else {
                scaleFactor = 1.2f - (revealProgress - easeMax) / easeTailLength * 0.2f;
            }
            alpha = Math.min(baseProduct, revealProgress / easeMax * baseProduct);
        } else {
            // Use animation parameters to squeeze in the icon
            scaleFactor = revealProgress;
            alpha = Math.min(baseProduct, baseProduct * revealProgress);
        }

        imageDrawable.setAlpha((int) alpha);

        // Play haptic feedback once the swipe passes the threshold
        if (wasRevealed && !hapticPlayed && mView.getTranslationX() >= (float) dpToPx(100)) {
            // hapticPlayed limits this to one vibration per swipe, until the row returns to rest
            // and the flags are reset.
            mView.performHapticFeedback(3, 2);
            hapticPlayed = true;
        }


        // Place the icon halfway into the revealed area, centred vertically on the item
        final int left = mView.getTranslationX() > dpToPx(130) ?
                dpToPx(130) / 2 : (int) (mView.getTranslationX() / 2);
        final int top = mView.getTop();
        final float centerY = mView.getMeasuredHeight() / 2 + top;
        final float centerX = (float) left;

        // At scale 1 the icon box is 24dp wide and 21dp tall, with 11dp above the centre and 10dp
        // below it.
        imageDrawable.setBounds((int) (centerX - dpToPx(12) * scaleFactor), (int) (centerY - dpToPx(11) * scaleFactor),
                (int) (centerX + dpToPx(12) * scaleFactor), (int) (centerY + dpToPx(10) * scaleFactor));
        imageDrawable.draw(c);
        // Full opacity is restored after drawing so the faded value isn't left on the drawable.
        imageDrawable.setAlpha(255);
    }

    public int dpToPx(int dp) {
        float density = 1.0F;
        try {
            density = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            // Fall back to a density of 1
        }
        // Rounds up, so 130dp at density 2.75 gives 357.5 and then 358 px; if the resources can't
        // be read, the density falls back to 1.
        return dp == 0 ? 0 : (int) Math.ceil(density * dp);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Nothing to do: items are never moved.
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Nothing to do
    }
}
