/*
 * Base for the two video call services that fills their dependency fields from a Hilt service
 * component before the service starts. firstSwitch picks the target: 0 means this instance is an
 * InboundVideoCallService, and any other value means a VideoCallService; injectOnce casts this
 * accordingly. The component manager is created lazily under lock and shared by
 * getComponentManager, componentManager and generatedComponent. onCreate calls injectOnce before
 * super.onCreate, so the injected fields are set before the rest of creation runs.
 */
package app.videocall.support;

import androidx.lifecycle.LifecycleService;

import app.auth2.ConversationInteractor;
import app.auth2.SyncListener;
import app.inject.PresenterFactory;
import app.membership.ParticipantRepository;
import app.storage.CallInteractor;

import app.audio2.AudioDeviceFinder;
import app.device.error.CallRepository;
import app.notifications3.VideoCallNotificationBuilder;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import app.inject.ServiceComponentImpl;
import app.inject.SingletonComponentImpl;

import files.FileStorage;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import nz.co.dravonia.app.clean.presentation.videocall.InboundVideoCallService;
import nz.co.dravonia.app.clean.presentation.videocall.VideoCallService;

public abstract class InjectedServiceBase extends LifecycleService implements GeneratedComponentManagerHolder {
    /**
     * Written once under lock and read without it; volatile makes a thread that sees a non-null
     * value also see the fully built manager.
     */
    public volatile ServiceComponentManager componentManager;
    /**
     * Fixed at construction; a subclass must pass the value matching its own type, or the casts in
     * injectOnce throw ClassCastException.
     */
    public final int firstSwitch;
    /**
     * Set on the first injectOnce call so that later calls fill nothing again.
     */
    public boolean injected;
    public final Object lock;

    public InjectedServiceBase(int i) {
        this.firstSwitch = i;
        this.lock = new Object();
        this.injected = false;
    }

    /**
     * Double-checked creation: the outer null test skips the lock once the manager exists, and the
     * inner test keeps two threads that both saw null from building two managers. Either value of
     * firstSwitch builds the same ServiceComponentManager for this service.
     */
    private ServiceComponentManager createComponentManager() {
        if (componentManager == null) {
            Object obj = lock;
            synchronized (obj) {
                if (componentManager == null) {
                    switch (firstSwitch) {
                        case 0:
                            componentManager = new ServiceComponentManager(this);
                            break;
                        default:
                            componentManager = new ServiceComponentManager(this);
                            break;
                    }
                }
            }
        }
        return componentManager;
    }

    /**
     * For firstSwitch 0 this delegates to createComponentManager, and other values run the same
     * double-checked creation inline, so every caller gets the one shared manager.
     */
    public final ServiceComponentManager getComponentManager() {
        switch (firstSwitch) {
            case 0:
                return createComponentManager();
            default:
                if (componentManager == null) {
                    Object obj = lock;
                    synchronized (obj) {
                        if (componentManager == null) {
                            switch (firstSwitch) {
                                case 0:
                                    componentManager = new ServiceComponentManager(this);
                                    break;
                                default:
                                    componentManager = new ServiceComponentManager(this);
                                    break;
                            }
                        }
                    }
                }
                return componentManager;
        }
    }

    @Override
    public final ServiceComponentManager componentManager() {
        return getComponentManager();
    }

    /**
     * Returns the component held by the shared manager, creating the manager on first use;
     * injectOnce casts the result to the injector interface for the current service type.
     */
    @Override
    public final Object generatedComponent() {
        switch (firstSwitch){
            case 0:
                return getComponentManager().generatedComponent();
            default:
                return getComponentManager().generatedComponent();
        }
    }

    /**
     * Marks the instance as injected first, then reads each dependency from the singleton
     * component's providers. Case 0 fills five fields of InboundVideoCallService; the default case
     * fills seven fields of VideoCallService. Both cases end with a notification builder from
     * notificationBuilder.
     */
    public final void injectOnce() {
        switch (firstSwitch) {
            case 0:
                if (!injected) {
                    injected = true;
                    InboundVideoCallServiceInjector injector = (InboundVideoCallServiceInjector) generatedComponent();
                    InboundVideoCallService service = (InboundVideoCallService) this;
                    // The injector is the ServiceComponentImpl itself, and its singletonComponent
                    // field exposes the singleton-scoped providers read below.
                    ServiceComponentImpl component = (ServiceComponentImpl) injector;
                    SingletonComponentImpl singleton = component.singletonComponent;
                    service.callInteractor = (CallInteractor) singleton.callInteractorProvider.get();
                    service.fileStorage = (FileStorage) singleton.fileStorageProvider.get();
                    service.audioFocusHelper = (SyncListener) singleton.syncListenerProvider.get();
                    service.videoCallRepository = (ConversationInteractor) singleton.conversationInteractorProvider.get();
                    service.videoCallNotificationManager = notificationBuilder(singleton);
                }
                return;
            default:
                if (!injected) {
                    injected = true;
                    // Same sequence for VideoCallService, which additionally receives call
                    // repository, participant repository and audio device dependencies.
                    VideoCallServiceInjector injector = (VideoCallServiceInjector) generatedComponent();
                    VideoCallService service = (VideoCallService) this;
                    ServiceComponentImpl component = (ServiceComponentImpl) injector;
                    SingletonComponentImpl singleton = component.singletonComponent;
                    service.callInteractor = (CallInteractor) singleton.callInteractorProvider.get();
                    service.callRepository = (CallRepository) singleton.callRepository.get();
                    service.sessionManager = (ConversationInteractor) singleton.conversationInteractorProvider.get();
                    service.videoCallGateway = (ParticipantRepository) singleton.participantRepositoryProvider.get();
                    service.audioDeviceGateway = (AudioDeviceFinder) singleton.audioDeviceGatewayProvider.get();
                    service.notifier = (SyncListener) singleton.syncListenerProvider.get();
                    service.videoCallNotificationManager = notificationBuilder(singleton);
                }
                return;
        }
    }

    /** A new notification builder from the graph's PresenterFactory, as each service gets one. */
    private static VideoCallNotificationBuilder notificationBuilder(SingletonComponentImpl singleton) {
        return ((PresenterFactory) singleton.presenterFactoryProvider.get()).createPresenter();
    }

    @Override
    public void onCreate() {
        switch (firstSwitch) {
            case 0:
                injectOnce();
                break;
            default:
                injectOnce();
                break;
        }
        super.onCreate();
    }
}
