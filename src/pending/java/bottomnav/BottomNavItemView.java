package bottomnav;

import android.content.Context;

import navbar.ConnectionActionListener;

/**
 * Item view that uses the bottom-nav top margin and the shared navigation bar item layout.
 */
public final class BottomNavItemView
        extends ConnectionActionListener {
    @Override
    public int getItemDefaultMarginResId() {
        return R.dimen.mtrl_bottomnav_item_top_margin;
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.mtrl_navigation_bar_item;
    }

    public BottomNavItemView(Context context) {
        super(context);
    }
}
