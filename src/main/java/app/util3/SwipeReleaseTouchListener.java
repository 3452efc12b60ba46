package app.util3;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The touch listener SwipeActionCallback puts on the list while a message is swiped: when the
 * finger is lifted (or the gesture is cancelled) the swipe is called off, so the row slides back
 * instead of being swiped away; a row dragged 100dp or more out fires the swipe action with the
 * row's holder and position.
 */
public final class SwipeReleaseTouchListener implements View.OnTouchListener {
    public final SwipeActionCallback callback;
    public final RecyclerView.ViewHolder viewHolder;

    public SwipeReleaseTouchListener(SwipeActionCallback callback, RecyclerView.ViewHolder viewHolder) {
        this.callback = callback;
        this.viewHolder = viewHolder;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            callback.swipeCancelled = true;
            View itemView = viewHolder.itemView;
            if (itemView.getTranslationX() >= (float) callback.dpToPx(100) && callback.onSwiped != null) {
                callback.onSwiped.invoke(viewHolder, viewHolder.getBindingAdapterPosition(), ItemTouchHelper.RIGHT);
            }
        }
        return false;
    }
}
