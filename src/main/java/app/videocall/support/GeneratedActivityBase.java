/*
 * Acts as a shared Hilt base for several activities. It lazily creates one
 * ActivityComponentManager per instance and, once the activity has a context, fills the concrete
 * subclass's fields from that component according to kind. Kinds 0 to 5 select the video-call
 * integration, base, lock dialog, notification handler, notification log and SignalR log
 * activities, and any other value selects the app version warning activity. generatedComponent,
 * componentManager and getComponentManager all reach the same lazily built manager. onCreate links
 * the saved-state holder to the activity's creation extras, and onDestroy clears it.
 */
package app.videocall.support;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.auth2.ConnectionStatusInteractor;
import app.data.SignalRLogDao;
import app.inject.NotificationReceiverComponent;
import app.inject.ActivityComponent;
import app.inject.ViewModelComponent;
import app.lock.LockDialogInjector;
import app.login.PinLoginPresenter;
import app.notification.popup.NotificationHandlerInjector;
import app.notifications.NotificationLogInjector;
import app.notifications.SignalRLogInjector;
import app.notifications2.LocalAuthenticationManager;
import app.permissions.TimeoutManager;
import app.repository2.ActivityRouter;
import app.security.SecurityHub;
import app.sync2.NotificationController;
import app.sync2.SyncManager;
import app.update.AppUpdateHelper;
import app.versionwarning.AppVersionWarningInjector;
import app.versionwarning.AppVersionWarningPresenter;

import auth.BiometricUtil;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.di.AppModule;

import app.data.NotificationDao;

import navigation.Navigator;
import navigation.Navigator2;

import nz.co.dravonia.app.clean.presentation.videocall.VideoCallIntegrationActivity;
import nz.co.dravonia.app.infrastructure.utils.FlagHolder;
import nz.co.dravonia.app.ui.lock.LockDialogActivity;
import nz.co.dravonia.app.ui.notification.NotificationIntentHandlerActivity;
import nz.co.dravonia.app.ui.profile.settings.NotificationLogActivity;
import nz.co.dravonia.app.ui.profile.settings.SignalRLogActivity;
import nz.co.dravonia.app.ui.warning.AppVersionWarningActivity;

import videocall.BaseActivity;
import videocall.BaseActivityInjector;

public abstract class GeneratedActivityBase extends AppCompatActivity implements GeneratedComponentManagerHolder {

	/**
	 * Assigned only in onCreate, when the Application is a component manager; otherwise it stays
	 * null, which onDestroy checks before clearing.
	 */
	public SavedStateHandleHolder stateHolder;
	/**
	 * Declared volatile so that the unlocked first read in getLazyComponent sees a manager fully
	 * published by another thread.
	 */
	public volatile ActivityComponentManager getComponentManager;
	// Selects which of the generated activities this base serves
	public final int kind;
	/**
	 * Monitor that guards creation of the component manager.
	 */
	public final Object lock = new Object();
	/**
	 * Set to true before any field is assigned, so later injectActivity calls do nothing. If
	 * injection throws partway through, the remaining fields stay unset and are not filled again.
	 */
	public boolean injected = false;

	/**
	 * Whatever the kind, injection runs once the activity has a context (as a Hilt activity
	 * does), before super.onCreate returns.
	 */
	public GeneratedActivityBase(int kind) {
		super();
		this.kind = kind;
		addOnContextAvailableListener(context -> injectActivity());
	}

	/**
	 * Returns the component from the lazily built manager, creating the manager on first use.
	 */
	@Override
	public final Object generatedComponent() {
		return getComponentManager().generatedComponent();
	}

	/**
	 * Uses double-checked locking. The first null test skips the lock once the manager exists, and
	 * the second stops two threads that both saw null from building two managers.
	 */
	private ActivityComponentManager getLazyComponent() {
		if (getComponentManager == null) {
			synchronized (lock) {
				if (getComponentManager == null) {
					getComponentManager = createComponentManager();
				}
			}
		}
		return getComponentManager;
	}

	/**
	 * Builds a new manager on every call, so callers go through getLazyComponent to keep a single
	 * manager per activity.
	 */
	public final ActivityComponentManager createComponentManager() {
		return new ActivityComponentManager(this);
	}

	public final ActivityComponentManager getComponentManager() {
		return getLazyComponent();
	}

	@Override
	public final ActivityComponentManager componentManager() {
		return getComponentManager();
	}
	/**
	 * Casts this to the concrete activity chosen by kind, so a kind that does not match the real
	 * subclass fails with ClassCastException. Each branch tests and sets injected on its own.
	 */
	public void injectActivity() {
		switch (kind) {
			case 0:
				if (!injected) {
					injected = true;
					VideoCallIntegrationInjector injector = (VideoCallIntegrationInjector) generatedComponent();
					VideoCallIntegrationActivity activity = (VideoCallIntegrationActivity) this;
					NotificationReceiverComponent component = ((ActivityComponent) injector).singletonComponent;
					activity.navigator = (Navigator) component.navigatorProvider.get();
					// The provided object is discarded; only the provider's get is run.
					component.intentDispatcherProvider.get();
				}
				return;
			case 1:
				if (!injected) {
					injected = true;
					BaseActivityInjector injector = (BaseActivityInjector) generatedComponent();
					BaseActivity activity = (BaseActivity) this;
					NotificationReceiverComponent component = ((ActivityComponent) injector).singletonComponent;
					activity.navigator = (Navigator2) component.navigatorProvider.get();
					activity.appUpdateHelper = (AppUpdateHelper) component.analyticsTrackerProvider.get();
					activity.appVersionWarningRepository = (ActivityRouter) component.activityRouterProvider.get();
					activity.analytics = (FlagHolder) component.flagHolderProvider.get();
				}
				return;
			case 2:
				if (!injected) {
					injected = true;
					LockDialogInjector injector = (LockDialogInjector) generatedComponent();
					LockDialogActivity activity = (LockDialogActivity) this;
					ViewModelComponent activityComponent = (ViewModelComponent) injector;
					// presenter receives the view-model factory built by the activity component,
					// not a value from the singleton component.
					activity.presenter = activityComponent.buildViewModelFactory();
					NotificationReceiverComponent component = activityComponent.singletonComponent;
					activity.biometricUtil = (BiometricUtil) component.biometricUtil.get();
					activity.securityHub = (SecurityHub) component.securityHubProvider.get();
					// LocalAuthenticationManager is the ConnectivityMonitor binding (as in InjectableActivity).
					activity.localAuthenticationManager = (LocalAuthenticationManager) component.connectivityMonitorProvider.get();
					activity.navigator = (Navigator2) component.navigatorProvider.get();
					// The returned context is not kept.
					AppModule.provideAppContext(component.appModule);
				}
				return;
			case 3:
				if (!injected) {
					injected = true;
					NotificationHandlerInjector injector = (NotificationHandlerInjector) generatedComponent();
					((NotificationIntentHandlerActivity) this).timeoutManager = (TimeoutManager) ((ActivityComponent) injector).singletonComponent.timeoutManagerProvider.get();
				}
				return;
			case 4:
				if (!injected) {
					injected = true;
					NotificationLogInjector injector = (NotificationLogInjector) generatedComponent();
					NotificationLogActivity activity = (NotificationLogActivity) this;
					NotificationReceiverComponent component = ((ActivityComponent) injector).singletonComponent;
					activity.notificationLogEntityDao = (app.data.NotificationLogDatabase) component.notificationDaoProvider.get();
					activity.repository = (NotificationController) component.notificationControllerProvider.get();
				}
				return;
			case 5:
				if (!injected) {
					injected = true;
					SignalRLogInjector injector = (SignalRLogInjector) generatedComponent();
					SignalRLogActivity activity = (SignalRLogActivity) this;
					NotificationReceiverComponent component = ((ActivityComponent) injector).singletonComponent;
					activity.connectionStatusInteractor = (ConnectionStatusInteractor) component.connectionStatusProvider.get();
					activity.dao = (SignalRLogDao) component.signalRLogDaoProvider.get();
					activity.logService = (SyncManager) component.syncManagerProvider.get();
				}
				return;
			default:
				if (!injected) {
					injected = true;
					AppVersionWarningInjector injector = (AppVersionWarningInjector) generatedComponent();
					AppVersionWarningActivity activity = (AppVersionWarningActivity) this;
					((ActivityComponent) injector).getClass();
					activity.presenter = new AppVersionWarningPresenter();
				}
				return;
		}
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Hilt's activity factory receives the superclass factory as its fallback for view models
		// that are not injected.
		return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs only when the Application is a component manager; the extras are handed over only
		// while the holder is invalid. Otherwise stateHolder stays null.
		if (getApplication() instanceof GeneratedComponentManager) {
			// The holder comes from the same lazily built component manager used for injection.
			stateHolder = getComponentManager().getSavedStateHandleHolder();
			if (stateHolder.isInvalid()) {
				// Stored after super.onCreate. onDestroy clears it, so the holder does not keep
				// these extras past this activity.
				stateHolder.setExtras(getDefaultViewModelCreationExtras());
			}
		}
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		SavedStateHandleHolder holder = stateHolder;
		if (holder != null) {
			holder.clear();
		}
	}


}
