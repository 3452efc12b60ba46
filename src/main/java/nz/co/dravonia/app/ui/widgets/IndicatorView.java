/*
 * Builds a horizontal row of dot views from XML attributes and keeps a step counter that colours
 * the dots. The constructor reads colours, stroke width, dot size, spacing and dot count, then
 * gives each dot its own mutated background drawable and records the dot with its position in
 * items. next() fills the dot at currentIndex and advances, previous() steps back and unfills that
 * dot, and reset() unfills every dot. Together they keep currentIndex equal to the number of
 * filled dots, between 0 and count.
 */
package nz.co.dravonia.app.ui.widgets;

import androidx.core.content.ContextCompat;

import app.inject.StyleableAttrs;

import app.ui.profile2.ViewProperty;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import java.util.ArrayList;

public final class IndicatorView extends LinearLayout {
    /**
     * One entry per dot, holding its view and its position. Spacer views are not included, so
     * item.index runs from 0 to count-1 without gaps.
     */
    public final ArrayList<ViewProperty> items;
    public final int dotCount;
    public final int inactiveFillColor;
    public final int inactiveStrokeColor;
    public final int strokeWidth;
    public final int activeFillColor;
    public final int activeStrokeColor;
    public final int count;
    public final int spacing;
    public final int dotSize;
    /**
     * Number of dots currently filled, which is also the index of the dot the next call to next()
     * will fill.
     */
    public int currentIndex;

    public IndicatorView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.items = new ArrayList<>();
        this.currentIndex = 0;
        // The finally block recycles the attribute array even if a colour or dimension lookup
        // throws.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, StyleableAttrs.attrsD);
        try {
            // The inactive fill falls back to transparent, so unfilled dots show only their
            // outline unless an attribute sets a fill.
            int resourceId = obtainStyledAttributes.getResourceId(3, android.R.color.transparent);
            this.inactiveFillColor = ContextCompat.getColor(context, resourceId);
            this.inactiveStrokeColor = ContextCompat.getColor(context, obtainStyledAttributes.getResourceId(2, 2131100651));
            this.activeFillColor = ContextCompat.getColor(context, obtainStyledAttributes.getResourceId(5, 2131100651));
            this.activeStrokeColor = ContextCompat.getColor(context, obtainStyledAttributes.getResourceId(4, 2131100651));
            this.strokeWidth = obtainStyledAttributes.getDimensionPixelSize(1, context.getResources().getDimensionPixelSize(2131165292));
            this.spacing = obtainStyledAttributes.getDimensionPixelSize(8, 0);
            // Dot size and spacing default to 0 when unset, which gives zero-sized dots and no
            // spacers.
            this.dotSize = obtainStyledAttributes.getDimensionPixelSize(7, 0);
            // With the default count of 0 no dots are built, and next() returns at once because
            // currentIndex already equals count.
            this.dotCount = obtainStyledAttributes.getInt(6, 0);
            this.count = this.dotCount;
            for (int i = 0; i < this.count; i++) {
                View view = new View(getContext());
                view.setLayoutParams(new LinearLayout.LayoutParams(this.dotSize, this.dotSize));
                this.setGravity(17);
                Context ctx = view.getContext();
                Drawable dr = ContextCompat.getDrawable(ctx, 2131231344);
                if (dr != null) {
                    // mutate() gives each dot its own drawable state, so restyling one dot's
                    // background does not change other dots loaded from the same resource.
                    dr = dr.mutate();
                    // Every dot starts in the inactive style.
                    this.styleDot(dr, false);
                }
                view.setBackground(dr);
                this.items.add(new ViewProperty(view, i));
                this.addView(view);
                // Spacer between dots, none after the last one
                if (this.spacing != 0 && i != this.dotCount - 1) {
                    // Example: three dots with spacing 8 give five children: dot, 8 px space, dot,
                    // 8 px space, dot.
                    ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(this.spacing, this.spacing);
                    View spaceView = new Space(this.getContext());
                    spaceView.setLayoutParams(params);
                    this.addView(spaceView);
                }
            }
        } finally {
            obtainStyledAttributes.recycle();
        }
    }

    /**
     * Applies the stroke width and either the active or the inactive colour pair. A null drawable,
     * or one that is not a GradientDrawable, is left unchanged.
     */
    public final void styleDot(Drawable dr, boolean active) {
        if (dr instanceof GradientDrawable) {
            int stroke = active ? this.activeStrokeColor : this.inactiveStrokeColor;
            ((GradientDrawable) dr).setStroke(this.strokeWidth, stroke);
            int color = active ? this.activeFillColor : this.inactiveFillColor;
            ((GradientDrawable) dr).setColor(color);
        }
    }

    public final void previous() {
        // The counter is decremented first and then clamped, so at 0 it stays 0 and no dot is
        // touched.
        this.currentIndex--;
        if (this.currentIndex < 0) {
            this.currentIndex = 0;
            return;
        }
        // Example: after three next() calls currentIndex is 3; previous() makes it 2 and unfills
        // dot 2, which leaves dots 0 and 1 filled.
        ViewProperty prop = null;
        for (ViewProperty item : this.items) {
            if (this.currentIndex == item.index) {
                prop = item;
                break;
            }
        }
        if (prop != null) {
            this.styleDot(prop.view.getBackground(), false);
        }
    }

    public final void next() {
        // Once every dot is filled, further calls do nothing.
        if (this.currentIndex == this.count) {
            return;
        }
        ViewProperty prop = null;
        for (ViewProperty item : this.items) {
            if (this.currentIndex == item.index) {
                prop = item;
                break;
            }
        }
        if (prop != null) {
            this.styleDot(prop.view.getBackground(), true);
            // The counter advances only when a dot with that index was found and filled.
            this.currentIndex++;
        }
    }

    public final void reset() {
        this.currentIndex = 0;
        for (ViewProperty item : this.items) {
            this.styleDot(item.view.getBackground(), false);
        }
    }
}
