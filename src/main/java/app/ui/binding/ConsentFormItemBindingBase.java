/*
 * Base data binding for a consent-form item with one ImageView and one observable local field. It
 * holds a ViewHolder, a ConsentFormPickerState and a ConsentObservable that nothing here assigns,
 * so they stay null until a subclass or caller sets them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.consent.ConsentFormPickerState;
import app.consent.ConsentObservable;

public abstract class ConsentFormItemBindingBase extends ViewDataBinding {
  public static final int NONE;

  public RecyclerView.ViewHolder viewHolder;

  public ConsentFormPickerState pickerState;

  public ConsentObservable observable;

  public final ImageView imageView;

  static {
    NONE = 0;
  }

  public ConsentFormItemBindingBase(Object _bindingComponent, View _root,
      ImageView imageView) {
    super(_bindingComponent, _root, 1);
    this.imageView = imageView;
  }
}
