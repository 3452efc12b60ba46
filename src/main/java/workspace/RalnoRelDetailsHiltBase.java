/*
 * Gives RalnoRelDetailsFragment a Hilt-aware context and its dependencies. Each onAttach overload
 * calls the framework, then builds the wrapper once, then injects once. getContext and the layout
 * inflater return that wrapper instead of the host context. The componentManager, contextFlag and
 * isDaggerInjected fields hold that once-only state across repeated attach calls.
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
import nz.co.dravonia.app.ui.workspace.RalnoRelDetailsFragment;

import app.repository2.ActivityRouter;
import app.repository2.LoginStatusRepository;

import videocall.BaseFragment;

/**
 * Base for RalnoRelDetailsFragment. It wraps the host context for Hilt and fills four fields
 * once on attach.
 */
public abstract class RalnoRelDetailsHiltBase extends BaseFragment {

  public ViewComponentManager.FragmentContextWrapper componentManager;

  /**
   * Holds Hilt's getContext-fix flag, read when the wrapper is made. When true, getContext keeps
   * returning the wrapper after the base context has been cleared.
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
      // Creating the wrapper reads super.getContext(), so this has to follow super.onAttach. The
      // null check keeps the first wrapper.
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
    // Inflating with a wrapped context lets this fragment's views look up bindings from its
    // component.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    final ViewComponentManager.FragmentContextWrapper componentManager = this.componentManager;
    // An existing wrapper must refer to the activity now attaching, so a fragment kept across
    // activities fails here.
    dagger.hilt.internal.Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    this.initComponentManager();
    this.inject();
  }

  public final void inject() {
    // The flag is written before the providers are read, and both attach overloads call this, so
    // the fields are filled exactly once.
    if (!this.isDaggerInjected) {
      this.isDaggerInjected = true;
      RalnoRelDetailsFragmentInjector injector = (RalnoRelDetailsFragmentInjector) this.generatedComponent();
      // The cast requires the subclass to be RalnoRelDetailsFragment.
      RalnoRelDetailsFragment fragment = (RalnoRelDetailsFragment) this;
      // The generated component must also be an AppScope, whose component supplies all four
      // providers.
      NotificationReceiverComponent component = ((AppScope) injector).component;
      fragment.analytics = (FlagHolder) component.analyticsProvider.get();
      fragment.sessionManager = (LoginStatusRepository) component.providesLocalSessionRepositoryProvider.get();
      fragment.appVersionWarningRepository = (app.repository2.AppVersionWarningRepository) component.providesAppVersionRepositoryProvider.get();
      fragment.navigator = (Navigator2) component.providesNavigatorProvider.get();
    }
  }

}
