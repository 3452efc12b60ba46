package app.videocall.support;

import android.app.NotificationManager;

import androidx.lifecycle.LifecycleService;

import app.auth2.ConversationInteractor;
import app.auth2.SyncListener;
import app.inject.PresenterFactory;
import app.membership.ParticipantRepository;
import app.storage.CallInteractor;

import audio.AudioDeviceGateway;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import di.ServiceComponentImpl;
import di.SingletonComponentImpl;

import files.FileStorage;

import hilt.GeneratedComponentOwner;

import nz.co.dravonia.app.clean.presentation.videocall.InboundVideoCallService;
import nz.co.dravonia.app.clean.presentation.videocall.VideoCallService;

/**
 * Base class shared by two services. firstSwitch 0 means this is an InboundVideoCallService, and
 * any other value means a VideoCallService. injectOnce casts according to this value, so a
 * mismatch throws ClassCastException.
 */
public abstract class InjectedServiceBase extends LifecycleService implements GeneratedComponentOwner {
    public volatile ServiceComponentManager componentManager;
    public final int firstSwitch;
    public boolean injected;
    public final Object lock;

    public InjectedServiceBase(int i) {
        this.firstSwitch = i;
        this.lock = new Object();
        this.injected = false;
    }

    /**
     * Double-checked locking: componentManager is volatile, so once it is set the unlocked read is
     * enough, and the lock ensures only one manager is ever created.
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
     * Both branches create the manager lazily on first use, with the same locking.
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
    public final Object generatedComponent() {
        switch (firstSwitch){
            case 0:
                return getComponentManager().generatedComponent();
            default:
                return getComponentManager().generatedComponent();
        }
    }

    /**
     * Fills the service's fields from the component. injected is set before any work starts, so a
     * second call returns without doing anything.
     */
    public final void injectOnce() {
        switch (firstSwitch) {
            case 0:
                if (!injected) {
                    injected = true;
                    // generatedComponent() must return a ServiceComponentImpl, because both casts
                    // below require it.
                    InboundVideoCallServiceInjector injector = (InboundVideoCallServiceInjector) generatedComponent();
                    InboundVideoCallService service = (InboundVideoCallService) this;
                    ServiceComponentImpl component = (ServiceComponentImpl) injector;
                    SingletonComponentImpl singleton = component.singletonComponent;
                    service.callInteractor = (CallInteractor) singleton.callInteractorProvider.get();
                    service.fileStorage = (FileStorage) singleton.fileStorageProvider.get();
                    service.conversationInteractor = (ConversationInteractor) singleton.conversationInteractorProvider.get();
                    service.syncListener = (SyncListener) singleton.syncListenerProvider.get();
                    service.notificationHelper = component.notificationHelper();
                }
                return;
            default:
                if (!injected) {
                    injected = true;
                    VideoCallServiceInjector injector = (VideoCallServiceInjector) generatedComponent();
                    VideoCallService service = (VideoCallService) this;
                    ServiceComponentImpl component = (ServiceComponentImpl) injector;
                    service.notificationHelper = component.notificationHelper();
                    SingletonComponentImpl singleton = component.singletonComponent;
                    service.callInteractor = (CallInteractor) singleton.callInteractorProvider.get();
                    service.conversationInteractor = (ConversationInteractor) singleton.conversationInteractorProvider.get();
                    service.syncListener = (SyncListener) singleton.syncListenerProvider.get();
                    service.participantRepository = (ParticipantRepository) singleton.participantRepositoryProvider.get();
                    service.audioDeviceGateway = (AudioDeviceGateway) singleton.audioDeviceGatewayProvider.get();
                    service.presenterFactory = (PresenterFactory) singleton.presenterFactoryProvider.get();
                    NotificationManager manager = (NotificationManager) singleton.notificationManagerProvider.get();
                }
                return;
        }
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
        // Injection runs before super.onCreate, so the fields are set before LifecycleService
        // dispatches its create event to observers.
        super.onCreate();
    }
}
