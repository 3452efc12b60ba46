/*
 * Holds one connection-request row. It looks up the row's child views by id into
 * ItemConnectionRequestBinding and keeps the callback that click listeners reach through it.
 * setLoading swaps the progress bar with the accept and delete buttons.
 */
package app.connections2;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import nz.co.dravonia.app.databinding.ItemConnectionRequestBinding;

import nz.co.dravonia.app.infrastructure.utils.ViewUtils2;
import nz.co.dravonia.app.ui.widgets.UserAvatarBadgeView;

public final class ConnectionRequestViewHolder extends RecyclerView.ViewHolder {
    /**
     * ConnectionRequestClickListener reads this and casts it to ColleagueListFragment.
     */
    public final ConnectionRequestCallback callback;

    public ConnectionRequestViewHolder(View view, ConnectionRequestCallback connectionRequestCallback) {
        super(view);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connectionRequestCallback, "callback");
        this.callback = connectionRequestCallback;
        // i always holds the id being looked up, so the error below names the first view that is
        // missing.
        int i = 2131361809;
        Button button = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131361809);
        // Each lookup is nested inside the previous one, so the first null falls through to the
        // exception with i still set to that view's id.
        if (button != null) {
            i = 2131362203;
            TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362203);
            if (textView != null) {
                i = 2131362310;
                Button button2 = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362310);
                if (button2 != null) {
                    i = 2131362320;
                    TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362320);
                    if (textView2 != null) {
                        i = 2131362917;
                        TextView textView3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362917);
                        if (textView3 != null) {
                            i = 2131363224;
                            UserAvatarBadgeView userAvatarBadgeView = (UserAvatarBadgeView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363224);
                            if (userAvatarBadgeView != null) {
                                i = 2131363238;
                                ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363238);
                                if (progressBar != null) {
                                    // The root view is cast to ConstraintLayout and passed to the
                                    // binding twice.
                                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                    this.binding = new ItemConnectionRequestBinding(constraintLayout, button, textView, button2, textView2, textView3, userAvatarBadgeView, progressBar, constraintLayout);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns i into a readable name
        // for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Example: true shows the progress bar and hides accept and delete; false hides the progress
     * bar and shows both buttons again.
     */
    public final void setLoading(boolean z) {
        ProgressBar progressBar = this.binding.progressBar;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
        ViewUtils2.setVisible(progressBar, z);
        Button button = this.binding.accept;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(button, "accept");
        ViewUtils2.setVisible(button, !z);
        Button button2 = this.binding.delete;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(button2, "delete");
        ViewUtils2.setVisible(button2, !z);
    }

    /**
     * Assigned once in the constructor; a missing view throws before this is set.
     */
    public final ItemConnectionRequestBinding binding;
}
