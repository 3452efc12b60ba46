/*
 * Lays out navigation items in one horizontal row whose width is the sum of its children's widths,
 * centred in a FrameLayout parent. onMeasure splits the available width into per-child widths in
 * itemWidths and measures each visible child exactly at its width. onLayout then places the
 * children side by side by their measured widths, mirrored for right-to-left layout. In a shifting
 * label mode with horizontal translation enabled, the selected item gets its own share bounded by
 * the active min/max dimensions and the others split the rest; otherwise visible items split the
 * width equally.
 */
package bottomnav;

import com.google.android.material.R;
import com.google.android.material.navigation.NavigationBarItemView;
import com.google.android.material.navigation.NavigationBarMenuView;


import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.menu.MenuBuilder;

import java.util.ArrayList;

public final class HorizontalNavMenuView extends NavigationBarMenuView {
    /**
     * One entry per child view in child order, rebuilt on every measure; gone children get 0 so
     * the indices stay aligned with getChildAt.
     */
    public final ArrayList<Integer> itemWidths;
    /**
     * These pixel sizes are read once in the constructor from Material dimension resources and are
     * final, so a resource change needs a new view.
     */
    public final int activeItemMinWidth;
    public final int maxActiveItemWidth;
    public final int minItemWidth;
    public final int maxItemWidth;
    /**
     * Read only by onMeasure, and it matters there only when the label mode is shifting.
     */
    public boolean itemHorizontalTranslationEnabled;

    public HorizontalNavMenuView(Context context) {
        super(context);
        this.itemWidths = new ArrayList();

        // -2 is WRAP_CONTENT for both sizes and gravity 17 is Gravity.CENTER, so the row wraps its
        // items and sits centred in a FrameLayout parent.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
        layoutParams.gravity = 17;
        this.setLayoutParams(layoutParams);

        Resources resources = this.getResources();
        this.maxActiveItemWidth = resources.getDimensionPixelSize(R.dimen.design_bottom_navigation_active_item_max_width);
        this.minItemWidth = resources.getDimensionPixelSize(R.dimen.design_bottom_navigation_item_min_width);
        this.maxItemWidth = resources.getDimensionPixelSize(R.dimen.design_bottom_navigation_item_max_width);
        this.activeItemMinWidth = resources.getDimensionPixelSize(R.dimen.design_bottom_navigation_active_item_min_width);
    }

    @Override
    public final void onLayout(boolean isChanged, int left, int top, int right, int bottom) {
        // Each visible child fills the full height and sits at an offset equal to the sum of the
        // measured widths of the visible children before it; gone (visibility 8) children take no
        // space.
        int childCount = this.getChildCount();
        int parentWidth = right - left;
        int parentHeight = bottom - top;
        int childLeft = 0;

        for (int i = 0; i < childCount; ++i) {
            View child = this.getChildAt(i);
            if (child.getVisibility() != 8) {
                // Layout direction 1 is right-to-left: the same running offset is counted from the
                // right edge, so the first child ends up rightmost.
                if (this.getLayoutDirection() == 1) {
                    int childRight = parentWidth - childLeft;
                    child.layout(childRight - child.getMeasuredWidth(), 0, childRight, parentHeight);
                } else {
                    child.layout(childLeft, 0, child.getMeasuredWidth() + childLeft, parentHeight);
                }
                childLeft += child.getMeasuredWidth();
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        MenuBuilder menu = this.getMenu();
        // Despite its name, childCount here holds the width available to the row; it is reused as
        // a loop index further down.
        int childCount = MeasureSpec.getSize(widthMeasureSpec);
        // menuItemsSize counts visible menu items, while childViewCount counts child views, gone
        // ones included.
        int menuItemsSize = menu.getVisibleItems().size();
        int childViewCount = this.getChildCount();
        ArrayList<Integer> widths = this.itemWidths;
        widths.clear();
        int parentHeight = MeasureSpec.getSize(heightMeasureSpec);
        // 1073741824 is MeasureSpec.EXACTLY, so every child is measured at exactly the row's
        // height.
        int heightSpec = MeasureSpec.makeMeasureSpec(parentHeight, 1073741824);
        int labelVisibilityMode = this.getLabelVisibilityMode();
        // Mode -1 shifts only with more than three visible items, mode 0 always shifts, and any
        // other mode never does.
        boolean isShifting = labelVisibilityMode == -1 ? menuItemsSize > 3 : labelVisibilityMode == 0;

        int maxChildWidth;
        int offsetRemainder2;
        if (isShifting && this.itemHorizontalTranslationEnabled) {
            // getSelectedItemPosition must index an existing child, as activeChild is used without
            // a null check.
            View activeChild = this.getChildAt(this.getSelectedItemPosition());
            int selectedItemMinWidth = this.activeItemMinWidth;
            if (activeChild.getVisibility() != 8) {
                // Integer.MIN_VALUE is MeasureSpec.AT_MOST, so the selected child is measured up
                // to maxActiveItemWidth.
                activeChild.measure(MeasureSpec.makeMeasureSpec(this.maxActiveItemWidth, Integer.MIN_VALUE), heightSpec);
                selectedItemMinWidth = Math.max(selectedItemMinWidth, activeChild.getMeasuredWidth());
            }
            // Holds 1 when the selected child is visible, so maxChildWidth becomes the number of
            // other items sharing the rest.
            offsetRemainder2 = activeChild.getVisibility() != 8 ? 1 : 0;
            maxChildWidth = menuItemsSize - offsetRemainder2;
            // The selected width is capped at maxActiveItemWidth and shrunk so each other item can
            // still get minItemWidth; with 400 px, three others and a 56 px minimum, it may take
            // at most 400 − 168 = 232.
            offsetRemainder2 = Math.min(childCount - this.minItemWidth * maxChildWidth, Math.min(selectedItemMinWidth, this.maxActiveItemWidth));
            selectedItemMinWidth = childCount - offsetRemainder2;
            // A zero divisor becomes 1 to avoid division by zero. In the example, 304 / 3 = 101
            // per other item, capped at maxItemWidth (96), leaving 16 spare pixels.
            int itemWidth = Math.min(selectedItemMinWidth / (maxChildWidth == 0 ? 1 : maxChildWidth), this.maxItemWidth);
            int fullWidth = selectedItemMinWidth - maxChildWidth * itemWidth;

            for (selectedItemMinWidth = 0; selectedItemMinWidth < childViewCount; ++selectedItemMinWidth) {
                maxChildWidth = 0;
                if (this.getChildAt(selectedItemMinWidth).getVisibility() != 8) {
                    // The selected visible child takes the active width and other visible children
                    // take itemWidth; gone children stay 0.
                    if (selectedItemMinWidth == this.getSelectedItemPosition()) {
                        maxChildWidth = offsetRemainder2;
                    } else {
                        maxChildWidth = itemWidth;
                    }

                    // Spare pixels go one each to the first visible children; with capped widths
                    // some may be left over.
                    if (fullWidth > 0) {
                        ++maxChildWidth;
                        --fullWidth;
                    }
                }

                widths.add(maxChildWidth);
            }
        } else {
            // E.g. 400 px and three visible items give 133 each when maxItemWidth allows it,
            // leaving 400 − 399 = 1 spare pixel, which makes the first visible child 134.
            maxChildWidth = Math.min(childCount / (menuItemsSize == 0 ? 1 : menuItemsSize), this.maxItemWidth);
            offsetRemainder2 = childCount - menuItemsSize * maxChildWidth;

            for (int i = 0; i < childViewCount; ++i) {
                int childLayoutWidth = 0;
                if (this.getChildAt(i).getVisibility() != 8) {
                    if (offsetRemainder2 > 0) {
                        childLayoutWidth = maxChildWidth + 1;
                        --offsetRemainder2;
                    } else {
                        childLayoutWidth = maxChildWidth;
                    }
                }

                widths.add(childLayoutWidth);
            }
        }

        int width = 0;

        // Each visible child is measured exactly at its assigned width, and its layout params
        // width is set to the result; the row's width is the sum of these.
        for (childCount = 0; childCount < childViewCount; ++childCount) {
            View child = this.getChildAt(childCount);
            if (child.getVisibility() != 8) {
                child.measure(MeasureSpec.makeMeasureSpec(widths.get(childCount), 1073741824), heightSpec);
                child.getLayoutParams().width = child.getMeasuredWidth();
                width += child.getMeasuredWidth();
            }
        }

        // The height is the size from the incoming height spec, whatever that spec's mode.
        this.setMeasuredDimension(width, parentHeight);
    }

    /**
     * Takes effect on the next measure pass only; nothing here requests layout.
     */
    // Each menu item of this bar is shown by a BottomNavItemView.
    @Override
    protected NavigationBarItemView createNavigationBarItemView(Context context) {
        return new BottomNavItemView(context);
    }

    public void setItemHorizontalTranslationEnabled(boolean isEnabled) {
        this.itemHorizontalTranslationEnabled = isEnabled;
    }
}
