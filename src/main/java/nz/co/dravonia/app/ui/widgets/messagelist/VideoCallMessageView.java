package nz.co.dravonia.app.ui.widgets.messagelist;

import kotlin.jvm.internal.Intrinsics;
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
import app.ui.binding.VideoCallMessageViewBinding;

public final class VideoCallMessageView extends FrameLayout {
    public static final int defaultValue = 0;
    public final VideoCallMessageViewBinding binding;

    public VideoCallMessageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        View view = LayoutInflater.from(context).inflate(2131558683, this, false);
        addView(view);
        // The exception names the first missing child view; the root must be a ConstraintLayout.
        binding = VideoCallMessageViewBinding.bind(view);
    }

    /**
     * A view keeps only one click listener, so each call replaces the previous handler on the join
     * button (the call status text). A null callback fails the parameter check.
     */
    public final void setOnJoinCallClickListener(Function0 onTapToJoinClicked) {
        Intrinsics.checkNotNullParameter(onTapToJoinClicked, "onTapToJoinClicked");
        VideoCallMessageViewBinding binding = this.binding;
        binding.callStatusText.setOnClickListener(new ClickActionListener(7, onTapToJoinClicked));
    }
}
