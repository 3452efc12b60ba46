package app.inject;

import android.app.Service;

import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.internal.Preconditions;

/**
 * The service-level component the Hilt services (InboundVideoCallService, VideoCallService, CloudMessagingService) get
 * from their ServiceComponentManager; they read their bindings from singletonComponent.
 */
public final class ServiceComponentImpl extends PresenterFactory implements dagger.hilt.android.components.ServiceComponent,
        dagger.hilt.internal.GeneratedComponent,
        app.videocall.support.InboundVideoCallServiceInjector,
        app.videocall.support.VideoCallServiceInjector,
        app.messaging.CloudMessagingServiceInjector {
    public final SingletonComponentImpl singletonComponent;
    public final ServiceComponentImpl serviceComponent = this;

    public ServiceComponentImpl(SingletonComponentImpl singletonComponent) {
        super(singletonComponent);
        this.singletonComponent = singletonComponent;
    }

    /** Takes the service, then builds the component over the singleton; build() fails without one. */
    public static final class Builder implements ServiceComponentBuilder {
        public final SingletonComponentImpl singletonComponent;
        public Service service;

        public Builder(SingletonComponentImpl singletonComponent) {
            this.singletonComponent = singletonComponent;
        }

        @Override
        public Builder service(Service service) {
            this.service = Preconditions.checkNotNull(service);
            return this;
        }

        @Override
        public ServiceComponentImpl build() {
            Preconditions.checkBuilderRequirement(this.service, Service.class);
            return new ServiceComponentImpl(this.singletonComponent);
        }
    }
}
