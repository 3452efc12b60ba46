/*
 * Runs a callback with the view on its next global layout pass, then stops listening.
 */
package nz.co.dravonia.app.infrastructure.utils;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import kotlin.jvm.functions.Function1;

public final class OneShotLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final boolean oneShot = true;
    public final Function1 onLayout;
    public final View view;

    public OneShotLayoutListener(ViewGroup viewGroup, Function1 function1) {
        this.view = viewGroup;
        this.onLayout = function1;
    }

    public final void onGlobalLayout() {
        boolean z = this.oneShot;
        View view2 = this.view;
        // oneShot is always true, so the listener removes itself before the callback runs; a later
        // layout, even one the callback triggers, will not call it again.
        if (z) {
            view2.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        this.onLayout.invoke(view2);
    }
}
