package app.consent;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapters.ConsentCallback;

import nz.co.dravonia.app.infrastructure.models.ConsentForm;

public class ConsentViewHolder extends RecyclerView.ViewHolder {
    public static final int STABILITY;
    public final ConsentObservable state = new ConsentObservable();

    static {
        STABILITY = 0;
    }

    public ConsentViewHolder(View itemView, ConsentCallback callback) {
        super(itemView);
        // The row is bound here (the adapter inflates it plainly, as the other holders' rows are).
        ViewDataBinding binding = DataBindingUtil.bind(itemView);
        // Data binding variable ids for the view holder, its state and the callback
        if (binding != null) {
            binding.setVariable(35, this);
        }
        if (binding != null) {
            binding.setVariable(36, this.state);
        }
        if (binding != null) {
            binding.setVariable(20, callback);
        }
    }

    /**
     * Each field is assigned before its notifications fire, so bound expressions read the new
     * values rather than the previous row's.
     */
    public final void bind(ConsentForm consentForm, boolean agreed) {
        ConsentObservable state = this.state;
        state.consentForm = consentForm;
        state.notifyPropertyChanged(32);
        state.notifyPropertyChanged(5);
        state.notifyPropertyChanged(8);
        state.agreed = agreed;
        state.notifyPropertyChanged(16);
    }
}
