/*
 * Builds a Hilt context wrapper for the fragment and runs field injection for ConnectionsFragment.
 * Both onAttach overloads create the wrapper through initComponentManager, then call injectOnce.
 * injectOnce pulls each field from AppComponent providers. getContext and onGetLayoutInflater hand
 * out that wrapper, so inflation and context lookups go through the graph. Because injectOnce
 * casts this to ConnectionsFragment, any subclass must be a ConnectionsFragment.
 */
package app.connections;

import app.repository2.AppVersionWarningRepository;

import app.inject.AppScope;

import app.inject.AppComponent;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;


import app.repository2.LoginStatusRepository;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import navigation.Navigator2;

import nz.co.dravonia.app.infrastructure.utils.FlagHolder;
import nz.co.dravonia.app.infrastructure.utils.Marker;

import videocall.BaseFragment;

public abstract class BaseInjectFragment extends BaseFragment {
    /**
     * Stays null until the first initComponentManager call; from then on it is the context
     * returned by getContext.
     */
    public android.content.ContextWrapper componentManager7;
    /**
     * Copied from FragmentGetContextFix when the wrapper is first built. While it is false and the
     * base context is null, getContext returns null.
     */
    public boolean contextReady;
    public boolean injectionDone = false;

    /**
     * Builds the wrapper at most once per instance; later calls see a non-null field and do
     * nothing.
     */
    public final void initComponentManager() {
        if (componentManager7 == null) {
            componentManager7 = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach the base context is null. Unless contextReady is set, null is returned
        // here instead of building a wrapper around a missing context.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initComponentManager();
        return componentManager7;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        injectOnce();
    }

    /**
     * View models the fragment creates by `viewModels()` come from the graph's factories, as in the
     * other Hilt fragment bases.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned onto a wrapper context so views inflated by this fragment see the
        // component-aware context.
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper componentManager = componentManager7;
        // A second attach is allowed only when the stored wrapper resolves to the same activity;
        // otherwise checkState fails with the given message.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        injectOnce();
    }

    // Field injection runs only once per instance.
    @Override
    public final void injectOnce() {
        if (!injectionDone) {
            // The flag is set before the fields are filled, so a second attach does not inject
            // again.
            injectionDone = true;
            ConnectionsFragmentInjector injector = (ConnectionsFragmentInjector) generatedComponent();
            ConnectionsFragment connectionsFragment = (ConnectionsFragment) this;
            // The component comes from the AppScope's component field; each field below calls
            // get() on one of its providers.
            AppComponent create = ((AppScope) injector).component;
            connectionsFragment.analytics = (FlagHolder) create.flagHolderProvider.get();
            connectionsFragment.sessionManager = (LoginStatusRepository) create.loginStatusRepositoryProvider.get();
            connectionsFragment.appVersionWarningRepository = (AppVersionWarningRepository) create.activityRouterProvider.get();
            connectionsFragment.navigator = (Navigator2) create.navigatorProvider.get();
            connectionsFragment.imageUrlResolver = (Marker) create.markerProvider.get();
        }
    }
}
