/*
 * Base for a tabbed screen binding that adds a floating action button to a ComposeView, ViewPager2
 * and TabLayout; constructor parameters come in compose, fab, tabs, pager order and are stored as
 * final fields with no variables.
 */
package app.ui.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public abstract class ComposeTabsBinding extends ViewDataBinding {
   public static final int bindingVersion = 0;
   public final ComposeView composeView;
   public final FloatingActionButton fab;
   public final ViewPager2 pager;
   public final TabLayout tabLayout;

   public ComposeTabsBinding(Object bindingComponent, View view, ComposeView composeView, FloatingActionButton fab, TabLayout tabLayout, ViewPager2 pager) {
      super(bindingComponent, view, 0);
      this.composeView = composeView;
      this.fab = fab;
      this.tabLayout = tabLayout;
      this.pager = pager;
   }
}
