/*
 * Attaches a data binding to an existing item view and hands it a fresh ObservableViewState, which
 * is also kept in avatarBinder, along with the resolver passed in.
 */
package app.ui.conversation2;

import app.ui.binding.ProfileBadgeBinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import nz.co.dravonia.app.infrastructure.utils.Marker;
import app.ui.messages.ObservableViewState;

public final class DataBindingViewHolder extends RecyclerView.ViewHolder {
    public static final int $stable = 0;
    public final ObservableViewState avatarBinder;
    public final ProfileBadgeBinding binding;
    public final Marker imageUrlResolver;

    public DataBindingViewHolder(View view, Marker marker) {
        super(view);
        this.imageUrlResolver = marker;
        this.binding = (ProfileBadgeBinding) androidx.databinding.DataBindingUtil.bind(view);
        ObservableViewState observableViewState = new ObservableViewState();
        this.avatarBinder = observableViewState;
        ProfileBadgeBinding profileBadgeBinding = this.binding;
        // When bind yields no binding, the state object is still created and kept in the field,
        // but it is never handed to a layout.
        if (profileBadgeBinding != null) {
            profileBadgeBinding.setVariable(36, observableViewState);
        }
    }
}
