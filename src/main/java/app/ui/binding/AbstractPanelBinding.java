/*
 * Base for a collapsible panel binding: it keeps header, footer and details layouts plus two text
 * views, and a nullable checked value that subclasses turn into view visibility.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractPanelBinding extends ViewDataBinding {
   public final ConstraintLayout detailsLayout;
   public final ConstraintLayout footerLayout;
   public final ConstraintLayout headerLayout;
   public final TextView subtitleText;
   public final TextView titleText;
   public Boolean checked;

   public AbstractPanelBinding(Object bindingComponent, View view, ConstraintLayout headerLayout, ConstraintLayout footerLayout, TextView titleText, TextView subtitleText, ConstraintLayout detailsLayout) {
      super(bindingComponent, view, 0);
      this.headerLayout = headerLayout;
      this.footerLayout = footerLayout;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.detailsLayout = detailsLayout;
   }

   /**
    * Subclasses store the value, mark it dirty and schedule a rebind; the footer binding calls
    * this to push its own enabled value into the panel.
    */
   public abstract void setChecked(Boolean checked);
}
