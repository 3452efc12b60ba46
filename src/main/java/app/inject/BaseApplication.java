/*
 * Owns the app's Hilt singleton component and fills the application's fields from it once, before
 * the superclass onCreate runs. componentManager creates the component lazily on the first
 * generatedComponent() call, which onCreate makes. The injected flag keeps a repeated onCreate
 * from refilling the fields. onCreate casts this to CoreApplication, so a subclass of any other
 * type fails there with ClassCastException.
 */
package app.inject;

import android.app.Application;
import android.content.Context;

import kotlinx.coroutines.CoroutineScope;

import app.security.SecurityHub;

import dagger.internal.Preconditions;

import work.NotificationHelper;

import app.storage.CallInteractor;
import app.storage.LocalStorageInteractor;
import app.storage.StorageManager;

import app.auth2.ConversationListInteractor;

import app.device.error.AppLifecycleStatusRepository;

import nz.co.dravonia.app.AppStartStopObserver;
import nz.co.dravonia.app.CoreApplication;

import app.repository2.ConnectionRequestsStatusRepository;
import app.repository2.ConversationRepository;

import reporting.CrashReporter;

import app.di.AppModule;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class BaseApplication extends Application implements GeneratedComponentManagerHolder {
   public boolean injected = false;
   /**
    * Builds the app's singleton component on first use, over this application as the context.
    */
   public final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(() -> new SingletonComponentImpl(new AppModule(this)));

   @Override
   public final ApplicationComponentManager componentManager() {
      return this.componentManager;
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager.generatedComponent();
   }

   @Override
   public void onCreate() {
      if (!this.injected) {
         this.injected = true;
         // The same generated object is cast to AppGeneratedComponent and then to
         // NotificationReceiverComponent, so it must implement both.
         AppGeneratedComponent generatedComponent = (AppGeneratedComponent)this.componentManager.generatedComponent();
         CoreApplication application = (CoreApplication)this;
         NotificationReceiverComponent component = (NotificationReceiverComponent)generatedComponent;
         Context context = component.appContextModule.context;
         // Throws if the module's context is null, before any provider is touched.
         Preconditions.checkNotNullFromProvides(context);
         AppLifecycleStatusRepository lifecycleRepository = (AppLifecycleStatusRepository)component.appLifecycleStatusRepository.get();
         ConnectionRequestsStatusRepository requestsRepository = (ConnectionRequestsStatusRepository)component.connectionRequestsStatusRepository.get();
         ConversationListInteractor conversationListInteractor = (ConversationListInteractor)component.conversationListInteractor.get();
         StorageManager storageManager = (StorageManager)component.storageManager.get();
         // The observer is constructed here from four singletons rather than taken from a
         // provider, so it is a new object owned by this application.
         application.startStopObserver = new AppStartStopObserver(context, lifecycleRepository, requestsRepository, conversationListInteractor, storageManager);
         // The remaining fields come straight from the component's providers, each get() result
         // cast to the field's type.
         application.dataStore = (SecurityHub)component.securityHub.get();
         application.sessionManager = (ConversationRepository)component.conversationRepository.get();
         application.notificationHelper = (NotificationHelper)component.notificationHelper.get();
         application.crashReport = (CrashReporter)component.crashReporter.get();
         application.preferenceStore = (CallInteractor)component.callInteractor.get();
         application.coroutineScope = (CoroutineScope)component.coroutineScope.get();
         application.localStorageInteractor = (LocalStorageInteractor)component.localStorageInteractor.get();
      }

      // Fields are set before super.onCreate(), so anything the superclass runs there already sees
      // them.
      super.onCreate();
   }
}
