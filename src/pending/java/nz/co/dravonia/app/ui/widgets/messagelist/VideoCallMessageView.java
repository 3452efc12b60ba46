package nz.co.dravonia.app.ui.widgets.messagelist;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.DirectoryItemBinding;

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

import x.s_2;

public final class VideoCallMessageView extends FrameLayout {

    public static final int defaultValue = 0;
    public final DirectoryItemBinding binding;

    public VideoCallMessageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);

        Intrinsics.checkNotNullParameter(context, "context");
        View view = LayoutInflater.from(context).inflate(2131558683, this, false);
        addView(view);
        // i holds the ID being looked up so the exception can name the missing child view.
        int i = 2131362100;
        ImageView imageView = (ImageView) s_2.o(view, 2131362100);
        if (imageView != null) {
            // The inflated root must be a ConstraintLayout. It is passed to the binding twice.
            ConstraintLayout layout = (ConstraintLayout) view;
            i = 2131362103;
            TextView textView = (TextView) s_2.o(view, 2131362103);
            if (textView != null) {
                i = 2131363524;
                TextView textView2 = (TextView) s_2.o(view, 2131363524);
                if (textView2 != null) {
                    binding = new DirectoryItemBinding(layout, imageView, layout, textView, textView2, 3);
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * A view keeps only one click listener, so each call replaces the previous handler on the join
     * button. A null callback fails the parameter check.
     */
    public final void setOnJoinCallClickListener(Function0 onTapToJoinClicked) {
        Intrinsics.checkNotNullParameter(onTapToJoinClicked, "onTapToJoinClicked");
        DirectoryItemBinding binding = this.binding;
        ((TextView) binding.joinCallButton).setOnClickListener(new ClickActionListener(7, onTapToJoinClicked));
    }
}
