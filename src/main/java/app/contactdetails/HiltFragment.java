/*
 * Base fragment that wires Hilt injection into ContactConversationFragment. On attach it wraps the
 * host context in a Hilt context wrapper, which getContext returns from then on, and wraps the
 * layout inflater the same way. It then fills the fragment's fields from the singleton component.
 * The attach path sets componentManager before injectOnce runs, and the injected flag keeps later
 * attaches from injecting again.
 */
package app.contactdetails;

import app.inject.FragmentComponentImpl;
import app.inject.SingletonComponentImpl;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.repository2.ActivityRouter;
import app.repository2.LoginStatusRepository;


import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import navigation.Navigator2;

import nz.co.dravonia.app.infrastructure.utils.FlagHolder;
import nz.co.dravonia.app.infrastructure.utils.Marker;

import videocall.BaseFragment;

public abstract class HiltFragment extends BaseFragment {
    public android.content.ContextWrapper componentManager;
    public boolean contextReady;
    /**
     * Set before the fields are assigned and never cleared, so injection runs at most once per
     * instance.
     */
    public boolean injected = false;

    @Override
    public final void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            ContactFragmentInjector injector = (ContactFragmentInjector) generatedComponent();
            // This cast means the class only works when the runtime instance is a
            // ContactConversationFragment; any other subclass throws ClassCastException here.
            ContactConversationFragment fragment = (ContactConversationFragment) this;
            SingletonComponentImpl singletonComponent = ((FragmentComponentImpl) injector).singletonComponent;
            fragment.analytics = (FlagHolder) singletonComponent.flagHolderProvider.get();
            fragment.sessionManager = (LoginStatusRepository) singletonComponent.loginStatusRepositoryProvider.get();
            fragment.appVersionWarningRepository = (app.repository2.AppVersionWarningRepository) singletonComponent.activityRouterProvider.get();
            fragment.navigator = (Navigator2) singletonComponent.navigatorProvider.get();
            fragment.marker = (Marker) singletonComponent.markerProvider.get();
        }
    }

    public final void initComponentManager() {
        // Created lazily once; later calls keep the first wrapper even if the base context
        // changes.
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = FragmentComponentManager.createContextWrapper(context, this);
            this.contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // When the base context is null, this returns null unless the contextReady flag lets it go
        // on to build or return the wrapper.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper component = this.componentManager;
        // Rejects a second attach to a different activity, since the stored wrapper is bound to
        // the first one.
        dagger.hilt.internal.Preconditions.checkState(component == null || FragmentComponentManager.findActivity(component) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        injectOnce();
    }
}
