// Stand-in for com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator (dotsindicator, not served): own code.
// A row of round dots, one per page of the attached ViewPager2; the dot of the current page is drawn
// opaque, the others faded.
package com.tbuonomo.viewpagerdotsindicator;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public class WormDotsIndicator extends LinearLayout {
    private static final int DOT_SIZE_DP = 8;
    private static final int DOT_SPACING_DP = 4;

    private ViewPager2 pager;

    private final ViewPager2.OnPageChangeCallback pageCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            selectDot(position);
        }
    };

    public WormDotsIndicator(Context context) {
        this(context, null);
    }

    /**
     * Unlike the library, this stub ignores the XML dot color, size and spacing attributes and
     * fixes them in buildDots.
     */
    public WormDotsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setViewPager2(ViewPager2 viewPager2) {
        if (pager != null) {
            pager.unregisterOnPageChangeCallback(pageCallback);
        }
        pager = viewPager2;
        RecyclerView.Adapter<?> adapter = viewPager2.getAdapter();
        buildDots(adapter == null ? 0 : adapter.getItemCount());
        viewPager2.registerOnPageChangeCallback(pageCallback);
        selectDot(viewPager2.getCurrentItem());
    }

    private void buildDots(int count) {
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        int size = Math.round(DOT_SIZE_DP * density);
        int spacing = Math.round(DOT_SPACING_DP * density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(0xFF3D5AFE);
            dot.setBackground(shape);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(spacing, 0, spacing, 0);
            addView(dot, params);
        }
    }

    /**
     * The library animates a stretching worm between dots while scrolling; this stub only fades
     * the unselected dots.
     */
    private void selectDot(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setAlpha(i == position ? 1f : 0.3f);
        }
    }
}
