/*
 * Base for a tabbed screen binding that holds a ComposeView, a ViewPager2 and a TabLayout; the
 * constructor takes them in compose, pager, tab order and stores them as final fields, with no
 * binding variables.
 */
package app.ui.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class AbstractTabsBinding extends ViewDataBinding {
   public static final int bindingVersion = 0;
   public final ComposeView composeView;
   public final ViewPager2 pager;
   public final TabLayout tabLayout;

   public AbstractTabsBinding(Object bindingComponent, View view, ComposeView composeView, ViewPager2 pager, TabLayout tabLayout) {
      super(bindingComponent, view, 0);
      this.composeView = composeView;
      this.pager = pager;
      this.tabLayout = tabLayout;
   }
}
