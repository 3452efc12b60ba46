/*
 * Base for a consent list row: holds three text views, the bound item and its listener, and
 * declares item and view-holder setters that subclasses turn into dirty bits and rebinds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.consent.ConsentListener;
import app.consent.ConsentObservable;

public abstract class ConsentFormViewBinding extends ViewDataBinding {

    public ConsentObservable mItem;

    public ConsentListener mPresenter;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;
    
    public ConsentFormViewBinding(Object _bindingComponent, View _root, TextView txtFirst, TextView txtSecond, TextView txtThird) {
        // The 1 reserves one observable slot, which ConsentItemBinding fills with the item.
        super(_bindingComponent, _root, 1);
        firstText = txtFirst;
        secondText = txtSecond;
        thirdText = txtThird;
    }

    public abstract void bindViewHolder(@Nullable RecyclerView.ViewHolder vh);

    public abstract void setItem(@Nullable ConsentObservable item);
}
