/*
 * Builds the message-list item for a video call: the constructor inflates a ConstraintLayout into
 * this FrameLayout and binds an image and two text views. A setter then wires a caller's callback
 * to the call status text. Construction throws a NullPointerException naming the first required
 * child that is missing.
 */
package nz.co.dravonia.app.ui.widgets.messagelist;

import app.ui.conversation.ConversationScreensKt;

import app.ui.adapters.ClickActionListener;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import kotlin.jvm.functions.Function0;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.VideoCallMessageViewBinding;

public final class VideoCallMessageView extends FrameLayout {
    public static final int defaultValue = 0;
    public final VideoCallMessageViewBinding binding;

    public VideoCallMessageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);

        ConversationScreensKt.checkParameterNotNull(context, "context");
        View view = LayoutInflater.from(context).inflate(2131558683, this, false);
        addView(view);
        // i tracks the ID being sought so the error names the exact missing child.
        int i = 2131362100;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362100);
        if (imageView != null) {
            // The root is cast only after the first lookup succeeds; a root of any other type
            // throws ClassCastException rather than the missing-view error.
            ConstraintLayout layout = (ConstraintLayout) view;
            i = 2131362103;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362103);
            if (textView != null) {
                i = 2131363524;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131363524);
                if (textView2 != null) {
                    binding = new VideoCallMessageViewBinding(layout, imageView, textView, textView2);
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * A view keeps only one click listener, so each call replaces the previous handler on the join
     * button (the call status text). A null callback fails the parameter check.
     */
    public final void setOnJoinCallClickListener(Function0 onTapToJoinClicked) {
        ConversationScreensKt.checkParameterNotNull(onTapToJoinClicked, "onTapToJoinClicked");
        VideoCallMessageViewBinding binding = this.binding;
        // The callback is wrapped in a ClickActionListener with a fixed first argument, and only
        // taps on the status text trigger it, not taps elsewhere on the item.
        binding.callStatusText.setOnClickListener(new ClickActionListener(7, onTapToJoinClicked));
    }
}
