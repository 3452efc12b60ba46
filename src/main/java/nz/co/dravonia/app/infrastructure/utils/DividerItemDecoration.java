/*
 * Draws the theme's list divider along the bottom of each child that the RecyclerView has
 * attached. Each line runs from the left padding plus `insetStart` to the width minus the right
 * padding. The drawable is read from `android.R.attr.listDivider` once, in the constructor, and
 * every `onDraw` pass reuses it for all children.
 */
package nz.co.dravonia.app.infrastructure.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class DividerItemDecoration extends RecyclerView.ItemDecoration {
    public final Drawable divider;

    @Override
    public final void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        int i;
        // `insetStart` shifts only the left end of the line; the right end always stops at the
        // right padding.
        int paddingLeft = recyclerView.getPaddingLeft() + this.insetStart;
        int width = recyclerView.getWidth() - recyclerView.getPaddingRight();
        int childCount = recyclerView.getChildCount();
        for (int i2 = 0; i2 < childCount; i2++) {
            View childAt = recyclerView.getChildAt(i2);
            if (recyclerView.getChildAdapterPosition(childAt) != -1) {
                recyclerView.getAdapter();
            }
            ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) childAt.getLayoutParams();
            // The top of the divider sits at the child's bottom minus its bottom margin, and its
            // height is the drawable's intrinsic height. For example, bottom 200, margin 8 and
            // height 2 give bounds from 192 to 194.
            i = childAt.getBottom() - layoutParams.bottomMargin;
            Drawable divider = this.divider;
            divider.setBounds(paddingLeft, i, width, divider.getIntrinsicHeight() + i);
            divider.draw(canvas);
        }
    }

    /**
     * Left inset in pixels. It starts at 0 and is read on every `onDraw`, so a change shows up on
     * the next redraw.
     */
    public int insetStart;

    /**
     * The theme must provide android.R.attr.listDivider, because onDraw dereferences divider for every
     * child.
     */
    public DividerItemDecoration(Context context) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        try {
            this.divider = obtainStyledAttributes.getDrawable(0);
        } finally {
            // `recycle` runs in `finally`, so the TypedArray is returned even when `getDrawable`
            // throws.
            obtainStyledAttributes.recycle();
        }
    }
}
