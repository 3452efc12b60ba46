package app.inject;

import app.di.AppModule;

/**
 * The one concrete singleton component the application creates (BaseApplication's component
 * manager). It is an AppComponent and a NotificationReceiverComponent, the other names its readers
 * cast it to. Every module of the receiver component is the one AppModule.
 */
public final class SingletonComponentImpl extends NotificationReceiverComponent {

    public SingletonComponentImpl(AppModule module) {
        super(module, module, module, module, module, module, module, module);
    }
}
