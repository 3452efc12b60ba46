// Stand-in for net.cachapa.expandablelayout.ExpandableLayout (expandablelayout 2.9.2, not served): own code.
// A FrameLayout whose height (or width) is scaled by its expansion, 0 (collapsed) to 1 (expanded), animated
// by expand()/collapse(); the animation listener is the app's app.expandable.ExpansionAnimatorListener.
package net.cachapa.expandablelayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import app.expandable.ExpandableLayoutAttrs;
import app.expandable.ExpansionAnimatorListener;

/**
 * Keeps no saved instance state, so the expansion is not restored when the view is recreated,
 * unlike the library's layout, which saves and restores it.
 */
public class ExpandableLayout extends FrameLayout {
    public static final int COLLAPSED = 0;
    public static final int COLLAPSING = 1;
    public static final int EXPANDING = 2;
    public static final int EXPANDED = 3;

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    /** COLLAPSED, COLLAPSING, EXPANDING or EXPANDED. */
    public int state;
    private int duration = 300;
    private float parallax;
    private float expansion;
    private int orientation = VERTICAL;
    private ValueAnimator animator;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            // Indices follow ExpandableLayoutAttrs.attrs: orientation, el_duration, el_expanded, el_parallax.
            TypedArray a = context.obtainStyledAttributes(attrs, ExpandableLayoutAttrs.attrs);
            orientation = a.getInt(0, VERTICAL);
            duration = a.getInt(1, duration);
            expansion = a.getBoolean(2, false) ? 1 : 0;
            parallax = a.getFloat(3, 1f);
            a.recycle();
            state = expansion == 0 ? COLLAPSED : EXPANDED;
            setParallax(parallax);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        int size = orientation == HORIZONTAL ? width : height;
        setVisibility(expansion == 0 && size == 0 ? GONE : VISIBLE);
        int expansionDelta = size - Math.round(size * expansion);
        if (parallax > 0) {
            float parallaxDelta = expansionDelta * parallax;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (orientation == HORIZONTAL) {
                    child.setTranslationX(getLayoutDirection() == LAYOUT_DIRECTION_RTL ? parallaxDelta : -parallaxDelta);
                } else {
                    child.setTranslationY(-parallaxDelta);
                }
            }
        }
        if (orientation == HORIZONTAL) {
            setMeasuredDimension(width - expansionDelta, height);
        } else {
            setMeasuredDimension(width, height - expansionDelta);
        }
    }

    public boolean isExpanded() {
        return state == EXPANDING || state == EXPANDED;
    }

    public void toggle() {
        setExpanded(!isExpanded(), true);
    }

    public void expand() {
        setExpanded(true, true);
    }

    public void collapse() {
        setExpanded(false, true);
    }

    public void setExpanded(boolean expand, boolean animate) {
        if (expand == isExpanded()) {
            return;
        }
        int target = expand ? 1 : 0;
        if (animate) {
            animateSize(target);
        } else {
            setExpansion(target);
        }
    }

    private void animateSize(int targetExpansion) {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        animator = ValueAnimator.ofFloat(expansion, targetExpansion);
        // A fixed accelerate-decelerate curve with no setter, where the library's layout defaults
        // to a fast-out-slow-in interpolator that setInterpolator can change.
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> setExpansion((float) animation.getAnimatedValue()));
        animator.addListener(new ExpansionAnimatorListener(this, targetExpansion));
        animator.start();
    }

    public float getExpansion() {
        return expansion;
    }

    /**
     * Unlike the library's layout, this tells no expansion-update listener of each change.
     */
    public void setExpansion(float expansion) {
        if (this.expansion == expansion) {
            return;
        }
        float delta = expansion - this.expansion;
        if (expansion == 0) {
            state = COLLAPSED;
        } else if (expansion == 1) {
            state = EXPANDED;
        } else if (delta < 0) {
            state = COLLAPSING;
        } else if (delta > 0) {
            state = EXPANDING;
        }
        setVisibility(state == COLLAPSED ? GONE : VISIBLE);
        this.expansion = expansion;
        requestLayout();
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setParallax(float parallax) {
        this.parallax = Math.min(1, Math.max(0, parallax));
    }

    /**
     * Accepts any value, where the library's layout throws IllegalArgumentException for anything
     * but HORIZONTAL or VERTICAL; here any other value measures as vertical.
     */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }
}
