/*
 * Holds a contact row's binding and the resolver DirectoryAdapter uses to turn a profile picture
 * path into a small-size URL. The binding's root layout becomes the row's item view.
 */
package app.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ProfileItemBinding2;
import nz.co.dravonia.app.infrastructure.utils.Marker;

public final class PatientViewHolder extends RecyclerView.ViewHolder {
    public static final int viewType = 0;
    public final ProfileItemBinding2 binding;
    public final Marker resolver;

    public PatientViewHolder(ProfileItemBinding2 profileItemBinding, Marker marker) {
        super(profileItemBinding.rootLayout);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(marker, "resolver");
        this.binding = profileItemBinding;
        this.resolver = marker;
    }
}
