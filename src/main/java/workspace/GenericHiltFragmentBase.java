/*
 * Generic base for CreateWorkspaceFragment that passes its type parameter C to
 * ContextAwareFragment unchanged. It wraps the host context for Hilt and fills four fields on
 * first attach. The attach path runs in order: framework onAttach, then initComponentManager, then
 * inject. getContext and the layout inflater expose the wrapper instead of the raw host context.
 */
package workspace;

import android.content.ContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;


import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.inject.AppScope;
import app.inject.NotificationReceiverComponent;

import navigation.Navigator2;

import nz.co.dravonia.app.infrastructure.utils.FlagHolder;

import app.repository2.ActivityRouter;
import app.repository2.LoginStatusRepository;

import videocall.ContextAwareFragment;

public abstract class GenericHiltFragmentBase<C> extends ContextAwareFragment<C> {

  public ViewComponentManager.FragmentContextWrapper componentManager;

  /**
   * Set from Hilt's getContext-fix flag at wrapper creation. When true, getContext still returns
   * the wrapper after the base context has become null.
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
    if (this.componentManager == null) {
      // Needs a base context, so it only runs after super.onAttach. Once set, the wrapper is never
      // replaced.
      this.componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.contextFlag = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    this.initComponentManager();
    this.inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated for this fragment get the wrapped context and can therefore reach its Hilt
    // component.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    final ViewComponentManager.FragmentContextWrapper componentManager = this.componentManager;
    // A second attach is allowed only if it targets the same activity as the existing wrapper.
    dagger.hilt.internal.Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    this.initComponentManager();
    this.inject();
  }

  public final void inject() {
    // The guard plus the early flag write means the two onAttach overloads together inject only
    // once.
    if (!this.isDaggerInjected) {
      this.isDaggerInjected = true;
      CreateWorkspaceFragmentInjector injector = (CreateWorkspaceFragmentInjector) this.generatedComponent();
      // This cast requires the concrete subclass to be CreateWorkspaceFragment, whatever C is.
      CreateWorkspaceFragment fragment = (CreateWorkspaceFragment) this;
      NotificationReceiverComponent component = ((AppScope) injector).component;
      fragment.analytics = (FlagHolder) component.analyticsProvider.get();
      fragment.sessionManager = (LoginStatusRepository) component.providesLocalSessionRepositoryProvider.get();
      fragment.appVersionWarningRepository = (app.repository2.AppVersionWarningRepository) component.providesAppVersionRepositoryProvider.get();
      fragment.navigator = (Navigator2) component.providesNavigatorProvider.get();
    }
  }

}
