package app.inject;

import app.di.AppModule;

/**
 * The one concrete singleton component the application creates (see AppComponentSupplier). It is
 * an AppComponent and a NotificationReceiverComponent, the other names its readers cast it to.
 */
public final class SingletonComponentImpl extends NotificationReceiverComponent {

    public SingletonComponentImpl(AppModule module) {
        super(module);
    }
}
