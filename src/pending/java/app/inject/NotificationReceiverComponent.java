package app.inject;

import app.auth2.NotificationListener;
import app.auth2.SearchListener;
import app.di.AppModule;
import dagger.internal.Provider;
import kotlinx.coroutines.CoroutineScope;

import nz.co.dravonia.app.ui.service.NotificationBroadcastReceiver;

/**
 * The singleton component under the name the broadcast receivers cast to (SingletonComponentImpl
 * is the concrete class): it injects NotificationBroadcastReceiver from AppComponent's providers.
 */
public abstract class NotificationReceiverComponent extends AppComponent {

    /**
     * Always equals this; the name the receiver-side readers use for the component.
     */
    public final NotificationReceiverComponent notificationReceiverComponent = this;

    public NotificationReceiverComponent(AppModule module) {
        super(module);
    }

    /**
     * Fills the receiver's four fields in the order written. Calling it again overwrites all four
     * with whatever the providers return at that moment. If the receiver is null,
     * NullPointerException is thrown only after notificationListenerProvider.get() has run.
     * Java evaluates the right side of a field assignment before checking the target for null.
     */
    public final void injectNotificationBroadcastReceiver(NotificationBroadcastReceiver receiver) {
        // The cast is checked at run time. If the object from this provider does not
        // implement NotificationListener, ClassCastException is thrown here and none of the four
        // receiver fields is assigned.
        receiver.notificationListener = (NotificationListener) notificationListenerProvider.get();
        // A ClassCastException here leaves notificationListener already assigned and the last two
        // fields unassigned, so the receiver ends up partly injected.
        receiver.searchListener = (SearchListener) searchListenerProvider.get();
        // The receiver launches its work in the app's coroutine scope on the default dispatcher.
        receiver.defaultScope = (CoroutineScope) coroutineScope.get();
        receiver.defaultDispatcher = AppModule.provideDefaultDispatcher(dispatcherModule);
    }
}
