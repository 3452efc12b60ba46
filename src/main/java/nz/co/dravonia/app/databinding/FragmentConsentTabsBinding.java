package nz.co.dravonia.app.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding of the consent form tabs layout (fragment_consent_tabs): the toolbar, the tab
 * layout and the pager. ConsentTabsFragment finds the views and builds it.
 */
public final class FragmentConsentTabsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TabLayout tabLayout;
    public final MaterialToolbar toolbar;
    public final ViewPager2 pager;

    public FragmentConsentTabsBinding(LinearLayout rootView, TabLayout tabLayout, MaterialToolbar toolbar, ViewPager2 pager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.pager = pager;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
