/*
 * Sets up dependency injection for the conversation picker fragment through Hilt. On attach,
 * ensureComponentManager wraps the host context in a component-aware wrapper, and injectOnce then
 * copies singletons from the generated component into the ConversationPickerFragment fields. Both
 * steps are guarded, so repeated attaches do no extra work. getContext and onGetLayoutInflater
 * hand out that same wrapper, so the fragment's context and the views it inflates resolve against
 * one component.
 */
package app.ui.conversationpicker;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.inject.FragmentComponentImpl;
import app.inject.SingletonComponentImpl;
import app.repository2.ActivityRouter;
import app.repository2.LoginStatusRepository;


import navigation.Navigator2;

import nz.co.dravonia.app.infrastructure.utils.FlagHolder;
import nz.co.dravonia.app.infrastructure.utils.Marker;

import videocall.BaseFragment;

public abstract class BaseConversationPickerFragment extends BaseFragment {
   public android.content.ContextWrapper componentContext;
   public boolean hiltInjected;
   public boolean injected = false;

   @Override
   public final void injectOnce() {
      // Both onAttach overloads end here; the flag makes the field assignments happen at most once
      // per instance, even when both overloads run.
      if (!this.injected) {
         this.injected = true;
         FragmentComponentImpl component = (FragmentComponentImpl) this.generatedComponent();
         // The cast means this base class works only when the concrete instance is a
         // ConversationPickerFragment; any other subclass fails here with a ClassCastException.
         ConversationPickerFragment fragment = (ConversationPickerFragment)this;
         SingletonComponentImpl singletonComponent = component.singletonComponent;
         fragment.analytics = (FlagHolder) singletonComponent.flagHolderProvider.get();
         fragment.sessionManager = (LoginStatusRepository) singletonComponent.loginStatusRepositoryProvider.get();
         fragment.appVersionWarningRepository = (app.repository2.AppVersionWarningRepository) singletonComponent.activityRouterProvider.get();
         fragment.imageUrlResolver = (Marker)singletonComponent.formatterProvider.get();
         Navigator2 navigator = (Navigator2)singletonComponent.navigatorProvider.get();
      }

   }

   public final void ensureComponentManager() {
      // The wrapper and the hiltInjected flag are computed once and then reused, so later calls
      // leave both unchanged, including calls made after detach.
      if (this.componentContext == null) {
         Context context = super.getContext();
         this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
         this.hiltInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final Context getContext() {
      // Suppose the fragment is detached and has no base context. With hiltInjected false it
      // reports null, like a plain fragment; with it true, the cached wrapper is still returned.
      if (super.getContext() == null && !this.hiltInjected) {
         return null;
      }

      this.ensureComponentManager();
      return this.componentContext;
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureComponentManager();
      this.injectOnce();
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Inflating through the cloned inflater gives views built by this fragment the component
      // wrapper instead of the bare host context.
      return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      android.content.ContextWrapper context = this.componentContext;
      // Fails with the given message if a wrapper already exists for a different activity, for
      // example a retained instance reattached after its activity was recreated. A first attach,
      // which has no wrapper yet, always passes.
      dagger.hilt.internal.Preconditions.checkState(context == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(context) == activity,
              "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureComponentManager();
      this.injectOnce();
   }
}
