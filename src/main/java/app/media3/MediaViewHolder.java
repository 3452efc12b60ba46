/*
 * RecyclerView holder for one media row. It binds its view with data binding and hands the binding
 * this holder's MediaItemState, the load-more listener and the holder itself. It starts with the
 * primary icon hidden and reads the platform's short animation time.
 */
package app.media3;

import app.ui.binding.PercentItemBinding;

import app.ui.adapters.LoadMoreListener;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import nz.co.dravonia.app.infrastructure.utils.Marker;
import nz.co.dravonia.app.infrastructure.utils.ViewUtils2;

public final class MediaViewHolder extends RecyclerView.ViewHolder {
    public final Marker callbacks;
    public static final int INITIAL_POSITION = 0;
    public final int animationDuration;
    public final PercentItemBinding binding;
    public final MediaItemState mediaState;

    public MediaViewHolder(View view, LoadMoreListener loadMoreListener, Marker marker) {
        super(view);
        this.callbacks = marker;
        // The binding is null-checked at each use, so a null result skips the variables and the
        // icon but still builds the holder.
        this.binding = (PercentItemBinding) androidx.databinding.DataBindingUtil.bind(view);
        this.mediaState = new MediaItemState();
        PercentItemBinding percentItemBinding = this.binding;
        if (percentItemBinding != null) {
            // Variable ids 36, 20 and 35 receive, in order, the state object, the listener and
            // this holder, all on the same binding.
            percentItemBinding.setVariable(36, this.mediaState);
        }
        percentItemBinding = this.binding;
        if (percentItemBinding != null) {
            percentItemBinding.setVariable(20, loadMoreListener);
        }
        percentItemBinding = this.binding;
        if (percentItemBinding != null) {
            percentItemBinding.setVariable(35, this);
        }
        percentItemBinding = this.binding;
        ImageView imageView = percentItemBinding != null ? percentItemBinding.primaryIcon : null;
        if (imageView != null) {
            // The icon is hidden on creation and stays hidden until other code shows it.
            ViewUtils2.setVisible(imageView, false);
        }
        // config_shortAnimTime is a platform integer resource in milliseconds, read once per
        // holder.
        this.animationDuration = view.getContext().getResources().getInteger(android.R.integer.config_shortAnimTime);
    }
}
