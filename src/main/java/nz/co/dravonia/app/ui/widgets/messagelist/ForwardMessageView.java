/*
 * Inflates a layout holding a forwarded icon and a label, then adds it as a child of this view. It
 * checks that both children exist and wraps them in a binding. If either is absent, construction
 * throws, naming the first missing ID. setTextColor then gives the icon tint and the label text
 * the same single color.
 */
package nz.co.dravonia.app.ui.widgets.messagelist;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ImageViewCompat;

import databinding.ForwardedMessageViewBinding;

import nz.co.dravonia.app.R;

import androidx.viewbinding.ViewBindings;

public final class ForwardMessageView extends ConstraintLayout {
    public final ForwardedMessageViewBinding binding;

    public ForwardMessageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        LayoutInflater from = LayoutInflater.from(context);
        ConstraintLayout constraintLayout = this;
        // The layout is inflated with attachToRoot false and added explicitly on the next line, so
        // its root ConstraintLayout sits nested inside this one.
        View inflate = from.inflate(R.layout.forwarded_message_view, constraintLayout, false);
        addView(inflate);
        ConstraintLayout constraintLayout2 = (ConstraintLayout) inflate;
        // missingId is updated before each lookup, so the exception at the end names the first
        // view that was not found.
        int missingId = R.id.icon_forwarded;
        View iconForwarded = ViewBindings.findChildViewById(inflate, R.id.icon_forwarded);
        if (iconForwarded != null) {
            ImageView imageView = (ImageView) iconForwarded;
            missingId = R.id.text_forwarded;
            View textForwarded = ViewBindings.findChildViewById(inflate, R.id.text_forwarded);
            if (textForwarded != null) {
                // The inflated root is passed as both the first and the last binding argument.
                this.binding = new ForwardedMessageViewBinding(constraintLayout2, imageView, (TextView) textForwarded, constraintLayout2);
                return;
            }
        }
        // This is reached only when a lookup returned null. getResourceName gives the full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    public final void setTextColor(int i) {
        ForwardedMessageViewBinding contactDetailFragment = this.binding;
        // ColorStateList.valueOf applies the tint in every state, so the icon matches the label
        // color in every state.
        ImageViewCompat.setImageTintList(contactDetailFragment.iconView, ColorStateList.valueOf(i));
        contactDetailFragment.labelView.setTextColor(i);
    }
}
