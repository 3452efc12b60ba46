/*
 * Holds a team row's binding, whose root layout becomes the item view; DirectoryAdapter fills in
 * its views at bind time.
 */
package app.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.TeamItemBinding;

public final class TeamViewHolder extends RecyclerView.ViewHolder {
    public static final int viewType = 0;
    public final TeamItemBinding binding;

    public TeamViewHolder(TeamItemBinding teamItemBinding) {
        super(teamItemBinding.rootLayout);
        this.binding = teamItemBinding;
    }
}
