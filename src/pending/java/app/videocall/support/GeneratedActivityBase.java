package app.videocall.support;

import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsTracker;

import app.auth2.ConnectionStatusInteractor;

import app.data.NotificationDaoBase;

import app.data.SignalRLogDao;

import app.dialog2.BaseCompatActivity;

import app.dialog2.ContextAvailableHandler;

import app.di.ViewModelFactories;

import app.inject.NotificationReceiverComponent;

import app.inject.ViewModelComponent;

import app.intents.IntentDispatcher;

import app.lock.LockDialogInjector;

import app.modules.ContextModules;

import app.notification.popup.NotificationHandlerInjector;

import app.notifications.ActivityContextListener;

import app.notifications.NotificationLogInjector;

import app.notifications.SignalRLogInjector;

import app.permissions.TimeoutManager;

import app.security.SecurityHub;

import app.sync2.NotificationController;

import app.sync2.SyncManager;

import app.versionwarning.AppVersionWarningInjector;

import app.versionwarning.AppVersionWarningPresenter;

import auth.AuthManager;

import component.ComponentHolder;

import navigation.Navigator2;

import nz.co.dravonia.app.clean.presentation.videocall.VideoCallIntegrationActivity;
import nz.co.dravonia.app.infrastructure.utils.FlagHolder;
import nz.co.dravonia.app.ui.lock.LockDialogActivity;
import nz.co.dravonia.app.ui.notification.NotificationIntentHandlerActivity;
import nz.co.dravonia.app.ui.profile.settings.NotificationLogActivity;
import nz.co.dravonia.app.ui.profile.settings.SignalRLogActivity;
import nz.co.dravonia.app.ui.warning.AppVersionWarningActivity;

import app.repository2.ActivityRouter;

import videocall.BaseActivity;

import videocall.BaseActivityInjector;

/**
 * Base shared by several activities. `kind` picks both the context listener registered here and
 * the branch in injectActivity, so it must match the concrete subclass, or the casts there throw
 * ClassCastException.
 */
public abstract class GeneratedActivityBase extends BaseCompatActivity implements ComponentHolder {

	/**
	 * Assigned only in onCreate, and only when the condition there holds. It may stay null, which
	 * onDestroy checks before clearing.
	 */
	public dagger.hilt.android.internal.managers.i_2 stateHolder;
	public volatile dagger.hilt.android.internal.managers.b_2 getComponentManager;
	// Selects which of the generated activities this base serves
	public final int kind;
	public final Object lock = new Object();
	/**
	 * Set by injectActivity and never reset, so injection runs at most once per instance.
	 */
	public boolean injected = false;

	/**
	 * Kinds 1–6 each get their own listener argument. Kind 0 and any value above 6 fall to the
	 * default listener with argument 9.
	 */
	public GeneratedActivityBase(int kind) {
		super();
		this.kind = kind;
		switch (kind) {
			case 1:
				addOnContextAvailableListener(new ContextAvailableHandler(this, 10));
				return;
			case 2:
				addOnContextAvailableListener(new ContextAvailableHandler(this, 20));
				return;
			case 3:
				addOnContextAvailableListener(new ContextAvailableHandler(this, 27));
				return;
			case 4:
				addOnContextAvailableListener(new ActivityContextListener(this, 0));
				return;
			case 5:
				addOnContextAvailableListener(new ActivityContextListener(this, 2));
				return;
			case 6:
				addOnContextAvailableListener(new ActivityContextListener(this, 9));
				return;
			default:
				addOnContextAvailableListener(new ContextAvailableHandler(this, 9));
				return;
		}
	}

	@Override
	public final java.lang.Object getComponent() {

		// The first call from any thread creates the manager lazily.
		return getComponentManager().c();
	}

	/**
	 * Double-checked locking. The field is volatile, so a reader that sees it non-null also sees a
	 * fully built manager, and the lock keeps two threads from each creating one.
	 */
	private dagger.hilt.android.internal.managers.b_2 getLazyComponent() {
		if (getComponentManager == null) {
			synchronized (lock) {
				if (getComponentManager == null) {
					getComponentManager = createComponentManager();
				}
			}
		}
		return getComponentManager;
	}

	public final dagger.hilt.android.internal.managers.b_2 createComponentManager() {
		return new dagger.hilt.android.internal.managers.b_2(this);
	}

	public final dagger.hilt.android.internal.managers.b_2 getComponentManager() {
		return getLazyComponent();
	}
	/**
	 * Each branch sets `injected` before fetching anything. A second call is therefore a no-op,
	 * and if a provider throws, the flag stays true and injection is not retried.
	 */
	public void injectActivity() {
		switch (kind) {
			case 0:
				if (!injected) {
					injected = true;
					VideoCallIntegrationInjector injector = (VideoCallIntegrationInjector) getComponent();
					VideoCallIntegrationActivity activity = (VideoCallIntegrationActivity) this;
					NotificationReceiverComponent component = ((ViewModelComponent) injector).singletonComponent;
					activity.navigator = (Navigator2) component.navigatorProvider.get();
					IntentDispatcher intentDispatcher = (IntentDispatcher) component.intentDispatcherProvider.get();
				}
				return;
			case 1:
				if (!injected) {
					injected = true;
					BaseActivityInjector injector = (BaseActivityInjector) getComponent();
					BaseActivity activity = (BaseActivity) this;
					NotificationReceiverComponent component = ((ViewModelComponent) injector).singletonComponent;
					activity.navigator = (Navigator2) component.navigatorProvider.get();
					activity.appUpdateHelper = (AnalyticsTracker) component.analyticsTrackerProvider.get();
					activity.appVersionWarningRepository = (ActivityRouter) component.activityRouterProvider.get();
					activity.analytics = (FlagHolder) component.flagHolderProvider.get();
				}
				return;
			case 2:
				if (!injected) {
					injected = true;
					LockDialogInjector injector = (LockDialogInjector) getComponent();
					LockDialogActivity activity = (LockDialogActivity) this;
					ViewModelComponent activityComponent = (ViewModelComponent) injector;
					activity.lockHelper = activityComponent.lockHelper();
					NotificationReceiverComponent component = activityComponent.singletonComponent;
					activity.authManager = (AuthManager) component.authManagerProvider.get();
					activity.securityHub = (SecurityHub) component.securityHubProvider.get();
					activity.timeoutManager = (TimeoutManager) component.timeoutManagerProvider.get();
					activity.navigator = (Navigator2) component.navigatorProvider.get();
					ContextModules.provideContext(component.appModule);
				}
				return;
			case 3:
				if (!injected) {
					injected = true;
					NotificationHandlerInjector injector = (NotificationHandlerInjector) getComponent();
					((NotificationIntentHandlerActivity) this).intentDispatcher = (IntentDispatcher) ((ViewModelComponent) injector).singletonComponent.intentDispatcherProvider.get();
				}
				return;
			case 4:
				if (!injected) {
					injected = true;
					NotificationLogInjector injector = (NotificationLogInjector) getComponent();
					NotificationLogActivity activity = (NotificationLogActivity) this;
					NotificationReceiverComponent component = ((ViewModelComponent) injector).singletonComponent;
					activity.notificationDao = (NotificationDaoBase) component.notificationDaoProvider.get();
					activity.notificationController = (NotificationController) component.notificationControllerProvider.get();
				}
				return;
			case 5:
				if (!injected) {
					injected = true;
					SignalRLogInjector injector = (SignalRLogInjector) getComponent();
					SignalRLogActivity activity = (SignalRLogActivity) this;
					NotificationReceiverComponent component = ((ViewModelComponent) injector).singletonComponent;
					activity.connectionStatusInteractor = (ConnectionStatusInteractor) component.connectionStatusProvider.get();
					activity.signalRLogDao = (SignalRLogDao) component.signalRLogDaoProvider.get();
					activity.syncManager = (SyncManager) component.syncManagerProvider.get();
				}
				return;
			// Kind 6 and any value outside 0–5 land here. The cast requires the activity to be an
			// AppVersionWarningActivity.
			default:
				if (!injected) {
					injected = true;
					AppVersionWarningInjector injector = (AppVersionWarningInjector) getComponent();
					AppVersionWarningActivity activity = (AppVersionWarningActivity) this;
					((ViewModelComponent) injector).getClass();
					// The presenter is built directly here rather than taken from the component.
					activity.presenter = new AppVersionWarningPresenter();
				}
				return;
		}
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// ViewModel creation for this activity goes through ViewModelFactories, which receives the
		// framework's default factory.
		return ViewModelFactories.forActivity(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs only when the Application is a ComponentHolder and the holder's a() check passes.
		// Otherwise stateHolder stays null.
		if (getApplication() instanceof ComponentHolder && (stateHolder = getComponentManager().b()).a()) {
			// Stored after super.onCreate. onDestroy sets it back to null, so the holder does not
			// keep these extras past this activity.
			stateHolder.a = getDefaultViewModelCreationExtras();
		}
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		dagger.hilt.android.internal.managers.i_2 holder = stateHolder;
		if (holder != null) {
			holder.a = null;
		}
	}


}
