/*
 * Coordinator layout behaviour for a header view that keeps the context it was created with.
 */
package nz.co.dravonia.app.ui.widgets;

import app.ui.conversation.ConversationScreensKt;
import kotlin.LazyKt;


import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.ui.profile2.ActionBarHeightFactory;

public final class HeaderViewBehavior extends CoordinatorLayout.Behavior<View> {
    public final Context context;

    @Override
    public final boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // Fails at once when child is null.
        Intrinsics.checkNotNullParameter(child, "child");
        throw null;
    }

    @Override
    public final boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        Intrinsics.checkNotNullParameter(child, "child");
        throw null;
    }

    /**
     * The (Context, AttributeSet) form is the one CoordinatorLayout calls when a behaviour is
     * named in layout XML; a null context fails the check below.
     */
    public HeaderViewBehavior(Context context, AttributeSet attrs) {
        super();
        ConversationScreensKt.checkParameterNotNull(context, "context");
        this.context = context;
        LazyKt.lazy(new ActionBarHeightFactory(this, 0));
        LazyKt.lazy(new ActionBarHeightFactory(this, 1));
    }
}
