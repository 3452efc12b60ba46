/*
 * Search view that, each time it is attached to a window, adds an up and a down arrow image view
 * to every direct child that is a LinearLayout, then expands itself; on detach it removes both
 * arrows from those children again. The arrows, their layout params and several pixel sizes are
 * held in Lazy2 fields built from factory objects and read through getValue.
 */
package nz.co.dravonia.app.ui.widgets;

import lazyinit.Lazies;

import app.ui.conversation.ConversationScreensKt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;

import lazyvalue.Lazy2;

import search.SearchViewEventsListener;

import app.ui.profile2.StartMarginParamsFactory;
import app.ui.profile2.SearchButtonFactory;
import app.ui.profile2.EndMarginParamsFactory;

public final class ConversationSearchView extends SearchView {
    public static final int $stable = 8;
    public final Lazy2 arrowSize;
    public final Lazy2 arrowUpLayoutParams;
    public final Lazy2 arrowDownLayoutParams;
    public final Lazy2 upArrow;
    public final Lazy2 downArrow;
    public final Lazy2 halfSpace;
    public final Lazy2 querterSpace;

    /**
     * Both constructors create the same seven lazy fields, which Java requires for final fields in
     * each constructor; a change to one list must be made in the other.
     */
    public ConversationSearchView(Context context) {
        super(context);
        this.arrowSize = Lazies.lazy(new SearchButtonFactory(this, 0));
        this.halfSpace = Lazies.lazy(new SearchButtonFactory(this, 2));
        this.querterSpace = Lazies.lazy(new SearchButtonFactory(this, 3));
        this.arrowUpLayoutParams = Lazies.lazy(new EndMarginParamsFactory(this));
        this.arrowDownLayoutParams = Lazies.lazy(new StartMarginParamsFactory(this));
        this.upArrow = Lazies.lazy(new SearchButtonFactory(this, 4));
        this.downArrow = Lazies.lazy(new SearchButtonFactory(this, 1));

        ConversationScreensKt.checkParameterNotNull(context, "context");
    }

    public final SearchViewEventsListener getOnSearchViewEventsListener() {
        return null;
    }

    public final void setOnSearchViewEventsListener(SearchViewEventsListener onChange) {
    }

    /**
     * The lazy values are stored as objects, so the size getters unbox them through Number to int.
     */
    public final int getArrowSize() {
        return ((Number)arrowSize.getValue()).intValue();
    }

    private final LinearLayoutCompat.LayoutParams getArrowUpLayoutParams() {
        return (LinearLayoutCompat.LayoutParams)arrowUpLayoutParams.getValue();
    }

    private final LinearLayoutCompat.LayoutParams getArrowDownLayoutParams() {
        return (LinearLayoutCompat.LayoutParams)arrowDownLayoutParams.getValue();
    }

    private final ImageView getUpArrow() {
        return (ImageView)upArrow.getValue();
    }

    private final ImageView getDownArrow() {
        return (ImageView)downArrow.getValue();
    }

    public final int getHalfSpace() {
        return ((Number)halfSpace.getValue()).intValue();
    }

    public final int getQuerterSpace() {
        return ((Number)querterSpace.getValue()).intValue();
    }

    public ConversationSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.arrowSize = Lazies.lazy(new SearchButtonFactory(this, 0));
        this.halfSpace = Lazies.lazy(new SearchButtonFactory(this, 2));
        this.querterSpace = Lazies.lazy(new SearchButtonFactory(this, 3));
        this.arrowUpLayoutParams = Lazies.lazy(new EndMarginParamsFactory(this));
        this.arrowDownLayoutParams = Lazies.lazy(new StartMarginParamsFactory(this));
        this.upArrow = Lazies.lazy(new SearchButtonFactory(this, 4));
        this.downArrow = Lazies.lazy(new SearchButtonFactory(this, 1));

        ConversationScreensKt.checkParameterNotNull(context, "context");
        ConversationScreensKt.checkParameterNotNull(attrs, "attrs");
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        int i = 0;

        // The child count is read once before the loop; adding arrows to a child group does not
        // change this view's own count.
        for(int count = this.getChildCount(); i < count; ++i) {
            View child = this.getChildAt(i);
            if (child instanceof LinearLayout) {
                ViewGroup group = (ViewGroup) child;
                // Each arrow goes in with its own params, the up arrow before the down arrow, so
                // they end the group in that order.
                group.addView(this.getUpArrow(), this.getArrowUpLayoutParams());
                group.addView(this.getDownArrow(), this.getArrowDownLayoutParams());
            }
        }

        // Expanding after the arrows are in place opens the search field as soon as the view
        // appears, without a tap on the search icon.
        super.onActionViewExpanded();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        int i = 0;

        for(int count = this.getChildCount(); i < count; ++i) {
            View child = this.getChildAt(i);
            if (child instanceof LinearLayout) {
                ViewGroup group = (ViewGroup) child;
                // Removing the arrows lets the next attach add them again, since ViewGroup.addView
                // rejects a view that already has a parent.
                group.removeView(this.getUpArrow());
                group.removeView(this.getDownArrow());
            }
        }
    }
}
