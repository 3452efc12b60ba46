/*
 * Gives RalnoRelFragment a Hilt-aware context and three shared BaseFragment dependencies. On each
 * onAttach overload the framework runs first, then the wrapper is built if absent, then injection
 * runs if not yet done. getContext and onGetLayoutInflater return the wrapper instead of the bare
 * host context.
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

import nz.co.dravonia.app.infrastructure.utils.FlagHolder;
import nz.co.dravonia.app.ui.workspace.RalnoRelFragment;

import app.repository2.ActivityRouter;
import app.repository2.LoginStatusRepository;

import videocall.BaseFragment;

/**
 * Base for RalnoRelFragment. It wraps the host context for Hilt and fills three fields once
 * on attach.
 */
public abstract class RalnoRelHiltBase extends BaseFragment {

  public ViewComponentManager.FragmentContextWrapper componentManager;

  /**
   * Copied from Hilt's getContext-fix flag when the wrapper is built. A true value makes
   * getContext keep returning the wrapper after the base context is gone.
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
      // Reads super.getContext(), so it must come after super.onAttach. Later calls keep the
      // existing wrapper.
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
    // Views inflated for this fragment get the wrapped context and can reach its component.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    final ViewComponentManager.FragmentContextWrapper componentManager = this.componentManager;
    // A re-attach is accepted only when the existing wrapper's activity matches the one attaching
    // now.
    dagger.hilt.internal.Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    this.initComponentManager();
    this.inject();
  }

  public final void inject() {
    // Writing the flag first keeps the two attach overloads from injecting twice.
    if (!this.isDaggerInjected) {
      this.isDaggerInjected = true;
      RalnoRelFragmentInjector injector = (RalnoRelFragmentInjector) this.generatedComponent();
      // The cast still requires RalnoRelFragment, but the variable is a BaseFragment, so only
      // the three BaseFragment fields below are set.
      BaseFragment fragment = (RalnoRelFragment) this;
      // The generated component must also be an AppScope so its component can supply the three
      // providers.
      NotificationReceiverComponent component = ((AppScope) injector).component;
      fragment.analytics = (FlagHolder) component.analyticsProvider.get();
      fragment.sessionManager = (LoginStatusRepository) component.providesLocalSessionRepositoryProvider.get();
      fragment.appVersionWarningRepository = (app.repository2.AppVersionWarningRepository) component.providesAppVersionRepositoryProvider.get();
    }
  }

}
