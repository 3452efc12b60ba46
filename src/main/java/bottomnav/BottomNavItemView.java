/*
 * A navigation bar item view that takes Material's bottom navigation item layout and default item
 * margin dimension, and is built from a Context alone.
 */
package bottomnav;

import android.content.Context;

import com.google.android.material.R;
import com.google.android.material.navigation.NavigationBarItemView;

public final class BottomNavItemView
        extends NavigationBarItemView {
    @Override
    public int getItemDefaultMarginResId() {
        return R.dimen.design_bottom_navigation_margin;
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.design_bottom_navigation_item;
    }

    public BottomNavItemView(Context context) {
        super(context);
    }
}
