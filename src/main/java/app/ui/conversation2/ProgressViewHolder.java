/*
 * Creates the RecyclerView row for a loading spinner by inflating the list_progress layout and
 * looking up its progress bar. If the bar is missing, the constructor throws a
 * NullPointerException that names the missing resource.
 */
package app.ui.conversation2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import nz.co.dravonia.app.R;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

public final class ProgressViewHolder extends RecyclerView.ViewHolder {
    public final ProgressBar progressBar;

    public ProgressViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds item views to the parent itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_progress, parent, false));
        View itemView = this.itemView;
        int i = R.id.progressBar;
        ProgressBar bar = (ProgressBar) ViewBindings.findChildViewById(itemView, R.id.progressBar);
        if (bar != null) {
            // The inflated root must be a LinearLayout, or this cast throws.
            LinearLayout linearLayout = (LinearLayout) itemView;
            this.progressBar = bar;
            return;
        }
        // i still holds the progress bar id, so the message names the view that was not found.
        String resourceName = itemView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
