package app.inject;

import android.app.Application;
import android.content.Context;

import Mb.CoroutineScope;

import Ue.SecurityHub;

import app.util4.UiUtils;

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

import xf.CrashReporter;

import z6.RelationSparseMapper;

/**
 * Base for the application class. onCreate assumes the running instance is a CoreApplication.
 */
public abstract class BaseApplication extends Application implements ma.b_2 {
   public boolean injected = false;
   public final dagger.hilt.android.internal.managers.g_2 componentManager =
      new dagger.hilt.android.internal.managers.g_2(new RelationSparseMapper(15, this));

   /**
    * Returns the component held by componentManager; onCreate casts and uses this same object.
    */
   @Override
   public final Object c() {
      return this.componentManager.c();
   }

   @Override
   public void onCreate() {
      // The flag makes injection run only once, even if onCreate is called again on this instance.
      if (!this.injected) {
         this.injected = true;
         AppGeneratedComponent generatedComponent = (AppGeneratedComponent)this.componentManager.c();
         // Throws ClassCastException if this instance is not a CoreApplication.
         CoreApplication application = (CoreApplication)this;
         NotificationReceiverComponent component = (NotificationReceiverComponent)generatedComponent;
         Context context = component.appContextModule.context;
         UiUtils.checkNotNullReturn(context);
         AppLifecycleStatusRepository lifecycleRepository = (AppLifecycleStatusRepository)component.appLifecycleStatusRepository.get();
         ConnectionRequestsStatusRepository requestsRepository = (ConnectionRequestsStatusRepository)component.connectionRequestsStatusRepository.get();
         ConversationListInteractor conversationListInteractor = (ConversationListInteractor)component.conversationListInteractor.get();
         StorageManager storageManager = (StorageManager)component.storageManager.get();
         application.startStopObserver = new AppStartStopObserver(context, lifecycleRepository, requestsRepository, conversationListInteractor, storageManager);
         application.dataStore = (SecurityHub)component.securityHub.get();
         application.sessionManager = (ConversationRepository)component.conversationRepository.get();
         application.notificationHelper = (NotificationHelper)component.notificationHelper.get();
         application.crashReport = (CrashReporter)component.crashReporter.get();
         application.preferenceStore = (CallInteractor)component.callInteractor.get();
         application.coroutineScope = (CoroutineScope)component.coroutineScope.get();
         application.localStorageInteractor = (LocalStorageInteractor)component.localStorageInteractor.get();
      }

      // Runs only after the fields are set, so a subclass that calls super.onCreate() first finds
      // them filled when it continues.
      super.onCreate();
   }
}
