/*
 * Compose disposable result that detaches a lifecycle observer from its owner's lifecycle when the
 * effect is disposed.
 */
package app.call.ui;

import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import androidx.compose.runtime.DisposableEffectResult;

public final class LifecycleObserverDisposable implements DisposableEffectResult {
    /**
     * Chooses a branch in dispose, but every branch performs the same removal, so its value does
     * not change the outcome.
     */
    public final int eventSwitch;
    public final LifecycleOwner lifecycleOwner;
    public final LifecycleEventObserver lifecycleObserver;

    public LifecycleObserverDisposable(LifecycleOwner lifecycleOwner, LifecycleEventObserver lifecycleEventObserver, int i) {
        this.eventSwitch = i;
        this.lifecycleOwner = lifecycleOwner;
        this.lifecycleObserver = lifecycleEventObserver;
    }

    @Override
    public final void dispose() {
        int i = this.eventSwitch;
        LifecycleEventObserver lifecycleEventObserver = this.lifecycleObserver;
        LifecycleOwner lifecycleOwner = this.lifecycleOwner;
        switch (i) {
            case 0:
                lifecycleOwner.getLifecycle().removeObserver(lifecycleEventObserver);
                return;
            case 1:
                lifecycleOwner.getLifecycle().removeObserver(lifecycleEventObserver);
                return;
            default:
                lifecycleOwner.getLifecycle().removeObserver(lifecycleEventObserver);
                return;
        }
    }
}
