/*
 * Wraps the host context in a Hilt fragment context and fills a ConversationFragment's
 * dependencies once. Both onAttach overloads call the framework first, build the wrapper lazily
 * through initComponentManager, and then run injectOnce. getContext and onGetLayoutInflater give
 * callers and inflated views that wrapper instead of the bare host context. The componentManager,
 * contextFlag and isDaggerInjected fields are the shared state that limits wrapping and injection
 * to once per instance.
 */
package app.ui.messages;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;


import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.inject.AppScope;
import app.inject.AppComponent;

import navigation.Navigator2;

import nz.co.dravonia.app.infrastructure.utils.FlagHolder;
import nz.co.dravonia.app.infrastructure.utils.Marker;

import app.repository2.ActivityRouter;
import app.repository2.LoginStatusRepository;

import videocall.BaseFragment;


public abstract class HiltFragmentBase extends BaseFragment {

  public ViewComponentManager.FragmentContextWrapper componentManager;

  /**
   * Copied from Hilt's getContext-fix flag when the wrapper is built. While it is true, getContext
   * keeps returning the wrapper even after the base context is gone; otherwise it returns null in
   * that case.
   */
  public boolean contextFlag;

  public boolean isDaggerInjected = false;

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !this.contextFlag) {
      return null;
    }
    this.initComponentManager();
    return this.componentManager;
  }

  public final void initComponentManager() {
    // The wrapper is built from super.getContext(), so this must run after super.onAttach. Later
    // calls reuse the first wrapper.
    if (this.componentManager == null) {
      this.componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.contextFlag = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    this.initComponentManager();
    this.injectOnce();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with a wrapped context lets views inflated for this fragment reach its
    // Hilt component.
    return result.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(result, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    final ViewComponentManager.FragmentContextWrapper componentManager = this.componentManager;
    // If a wrapper already exists, it must belong to the activity now attaching. Attaching the
    // same instance to a different activity fails here instead of reusing the old bindings.
    dagger.hilt.internal.Preconditions.checkArgument(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    this.initComponentManager();
    this.injectOnce();
  }

  @Override
  public final void injectOnce() {
    if (!this.isDaggerInjected) {
      // The flag is set before any field is filled, and both onAttach overloads call this method,
      // so a second attach does not fetch new instances.
      this.isDaggerInjected = true;
      // This cast requires the concrete fragment to be a ConversationFragment.
      ConversationFragment fragment = (ConversationFragment) this;
      AppComponent component = ((AppScope) this.generatedComponent()).component;
      fragment.analytics = (FlagHolder) component.flagHolderProvider.get();
      fragment.sessionManager = (LoginStatusRepository) component.loginStatusRepositoryProvider.get();
      fragment.appVersionWarningRepository = (app.repository2.AppVersionWarningRepository) component.activityRouterProvider.get();
      fragment.imageUrlResolver = (Marker) component.markerProvider.get();
      fragment.viewStateHelper = (app.network.CeloApiService) component.apiServiceProvider.get();
      fragment.navigator = (Navigator2) component.navigatorProvider.get();
    }
  }

}
