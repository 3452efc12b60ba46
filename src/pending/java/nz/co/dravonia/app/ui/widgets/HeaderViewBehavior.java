package nz.co.dravonia.app.ui.widgets;

import lazyinit.Lazies;

import coordinator.CoordinatorBehavior;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.camera.core.impl.HashCombiner;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.ui.profile2.ActionBarHeightFactory;

public final class HeaderViewBehavior extends CoordinatorBehavior {
    public final Context context;

    @Override
    public final boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        HashCombiner.combine(child);
        throw null;
    }

    @Override
    public final boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        HashCombiner.combine(child);
        throw null;
    }

    /**
     * Stores the context it is given, which must be non-null; attrs are not read.
     */
    public HeaderViewBehavior(Context context, AttributeSet attrs) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        Lazies.lazy(new ActionBarHeightFactory(this, 0));
        Lazies.lazy(new ActionBarHeightFactory(this, 1));
    }
}
