/*
 * Builds the quoted-reply box shown in a message: it inflates a LinearLayout into itself, binds
 * six required children, and exposes setters for the box background and for the colour of the
 * sender and message text. A missing child aborts construction with a NullPointerException naming
 * the ID being looked up when the chain stopped.
 */
package nz.co.dravonia.app.ui.widgets.messagelist;

import app.ui.conversation.ConversationScreensKt;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.TintableCompoundDrawablesView;
import androidx.core.widget.TextViewCompat;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.ReplyMessageViewBinding;

public final class ReplyMessageView extends LinearLayout {
    public final ReplyMessageViewBinding binding;

    public ReplyMessageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);

        ConversationScreensKt.checkParameterNotNull(context, "context");
        LayoutInflater from = LayoutInflater.from(context);
        View rootView = from.inflate(2131558687, this, false);
        addView(rootView);
        // The lookups run in a fixed order and i is advanced before each one; the first null
        // result skips the rest and falls through to the throw, which reports i.
        int i = 2131362853;
        TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, 2131362853);
        if (titleView != null) {
            i = 2131362878;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362878);
            if (linearLayout != null) {
                i = 2131363281;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, 2131363281);
                if (imageView != null) {
                    i = 2131363282;
                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, 2131363282);
                    if (textView != null) {
                        i = 2131363283;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, 2131363283);
                        if (textView2 != null) {
                            LinearLayout linearLayout2 = (LinearLayout) rootView;
                            i = 2131363409;
                            // This last child is bound as a plain View, so any view type satisfies
                            // it; only its absence fails.
                            View findChildViewById = ViewBindings.findChildViewById(rootView, 2131363409);
                            if (findChildViewById != null) {
                                this.binding = new ReplyMessageViewBinding(linearLayout2, titleView, linearLayout, imageView, textView, textView2, findChildViewById);
                                return;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    /**
     * Takes a drawable resource ID and applies it to the inflated root, not to this outer view;
     * being an overload rather than an override, View.setBackground(Drawable) still targets the
     * outer view.
     */
    public final void setBackground(int i) {
        this.binding.root.setBackgroundResource(i);
    }

    /**
     * Both the sender line and the message text take the colour, but only the message text also
     * gets its compound drawables tinted below.
     */
    public final void setTextColor(int i) {
        this.binding.repliedMsgSenderTextView.setTextColor(i);
        this.binding.repliedMsgTextView.setTextColor(i);
        // Tint the compound drawables to match the text colour.
        TextView tintedView = this.binding.repliedMsgTextView;
        // valueOf builds a single-colour list, so the tint is the same in every drawable state.
        ColorStateList tint = ColorStateList.valueOf(i);
        // On API 24 and up the tint goes through TextViewCompat. Below that, only a TextView
        // implementing TintableCompoundDrawablesView is tinted; any other keeps its drawables
        // untinted.
        if (Build.VERSION.SDK_INT >= 24) {
            TextViewCompat.setCompoundDrawableTintList(tintedView, tint);
        } else if (tintedView instanceof TintableCompoundDrawablesView) {
            ((TintableCompoundDrawablesView) tintedView).setSupportCompoundDrawablesTintList(tint);
        }
    }
}
