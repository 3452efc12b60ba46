/*
 * Base for EditWorkspaceDetailsFragment that builds a Hilt context wrapper around the host context
 * and fills the fragment's dependencies on first attach. Each onAttach overload calls the
 * framework, then initComponentManager, then inject, in that order. getContext and
 * onGetLayoutInflater hand out the wrapper. The view-model factory comes from the scope's own
 * provider, and the other four fields come from its component.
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
import app.inject.SessionFactory;

import navigation.Navigator2;

import nz.co.dravonia.app.infrastructure.utils.FlagHolder;
import nz.co.dravonia.app.ui.workspace.EditWorkspaceDetailsFragment;

import app.repository2.ActivityRouter;
import app.repository2.LoginStatusRepository;

import videocall.BaseFragment;

public abstract class EditWorkspaceDetailsHiltBase extends BaseFragment {

  public ViewComponentManager.FragmentContextWrapper componentManager;

  /**
   * Copied from Hilt's getContext-fix flag when the wrapper is created. When true, getContext
   * returns the wrapper even once the base context is null.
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
      // Built from the base context, so it needs super.onAttach to have run. The null check keeps
      // the first wrapper for the life of the instance.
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
    // Inflated views receive a wrapped context, so they can resolve bindings from this fragment's
    // component.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    final ViewComponentManager.FragmentContextWrapper componentManager = this.componentManager;
    // An existing wrapper must point at the same activity. A retained fragment re-attached to a
    // new activity fails this check.
    dagger.hilt.internal.Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    this.initComponentManager();
    this.inject();
  }

  public final void inject() {
    // Marking injection done first means the second onAttach overload, or a later attach, leaves
    // the fields as they are.
    if (!this.isDaggerInjected) {
      this.isDaggerInjected = true;
      // generatedComponent() is cast to EditWorkspaceDetailsFragmentInjector and then to AppScope,
      // so the object must implement both.
      EditWorkspaceDetailsFragmentInjector injector = (EditWorkspaceDetailsFragmentInjector) this.generatedComponent();
      EditWorkspaceDetailsFragment fragment = (EditWorkspaceDetailsFragment) this;
      AppScope scope = (AppScope) injector;
      NotificationReceiverComponent component = scope.component;
      fragment.analytics = (FlagHolder) component.analyticsProvider.get();
      fragment.sessionManager = (LoginStatusRepository) component.providesLocalSessionRepositoryProvider.get();
      fragment.appVersionWarningRepository = (app.repository2.AppVersionWarningRepository) component.providesAppVersionRepositoryProvider.get();
      // Unlike the other fields, the factory is taken from provider13 on the scope itself, not
      // from its component.
      fragment.viewModelFactory = (SessionFactory) scope.provider13.get();
      fragment.navigator = (Navigator2) component.providesNavigatorProvider.get();
    }
  }

}
