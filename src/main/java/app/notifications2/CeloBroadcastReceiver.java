/*
 * A base broadcast receiver that fills its Hilt-injected dependencies lazily, on the first
 * broadcast it receives. The mode passed by the subclass picks the path. Mode 0 injects a
 * NotificationBroadcastReceiver through the component's injector. Any other value sets an
 * UpdateAppBroadcastReceiver's warning channel from a provider. Injection runs once per instance,
 * guarded by double-checked locking on lock and the volatile injected flag.
 */
package app.notifications2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.inject.NotificationReceiverComponent;
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import nz.co.dravonia.app.ui.service.NotificationBroadcastReceiver;
import nz.co.dravonia.app.ui.service.UpdateAppBroadcastReceiver;

public abstract class CeloBroadcastReceiver extends BroadcastReceiver {
    /**
     * Must match the concrete subclass: 0 only for NotificationBroadcastReceiver, and any other
     * value only for UpdateAppBroadcastReceiver. Otherwise the casts in inject throw
     * ClassCastException.
     */
    public final int mode;
    /**
     * Volatile, so a thread that reads true also sees the fields that were set before it was
     * written.
     */
    public volatile boolean injected = false;
    public final Object lock = new Object();

    public CeloBroadcastReceiver(int mode) {
        this.mode = mode;
    }

    public final void inject(Context context) {
        switch (this.mode) {
            case 0:
                if (!this.injected) {
                    synchronized (this.lock) {
                        // Checked again under the lock, because another thread may have finished
                        // injecting while this one waited.
                        if (!this.injected) {
                            NotificationReceiverEntryPoint entryPoint = (NotificationReceiverEntryPoint) BroadcastReceiverComponentManager.generatedComponent(context);
                            NotificationBroadcastReceiver receiver = (NotificationBroadcastReceiver) this;
                            ((NotificationReceiverComponent) entryPoint).injectNotificationBroadcastReceiver(receiver);
                            this.injected = true;
                        }
                    }
                }
                return;
            default:
                if (!this.injected) {
                    synchronized (this.lock) {
                        if (!this.injected) {
                            UpdateReceiverHook updateReceiverHook = (UpdateReceiverHook) BroadcastReceiverComponentManager.generatedComponent(context);
                            ((UpdateAppBroadcastReceiver) this).updateAppNotificationManager = (AppVersionWarningChannel) ((NotificationReceiverComponent) updateReceiverHook).appVersionWarningChannelProvider.get();
                            this.injected = true;
                        }
                    }
                }
                return;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Both branches do the same thing: inject runs first on every broadcast and does nothing
        // after the first one.
        switch (this.mode) {
            case 0:
                inject(context);
                return;
            default:
                inject(context);
                return;
        }
    }
}
