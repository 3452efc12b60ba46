/*
 * Injects a MediaGridFragment through Hilt's fragment component and wraps its context so that
 * component can be found from it. Either onAttach overload first makes the context wrapper once
 * and then runs injectOnce. injectOnce takes each dependency from the AppComponent's providers and
 * builds a MediaPresenter from the media repository and network status interactor. The wrapper is
 * also used to clone the layout inflater, so views inflated by the fragment see the same
 * component.
 */
package app.media5;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.base.DisposableGenericFragment;

import app.inject.AppComponent;
import app.inject.AppScope;

import app.repository2.ActivityRouter;
import app.repository2.LoginStatusRepository;
import app.repository2.MediaRepository;

import app.storage.NetworkStatusInteractor;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import nz.co.dravonia.app.infrastructure.utils.FlagHolder;
import nz.co.dravonia.app.infrastructure.utils.Marker;

public abstract class BaseInjectedFragment<VM> extends DisposableGenericFragment<VM> {
    /**
     * Made lazily by ensureComponentManager and kept after that; getContext returns it instead of
     * the raw host context.
     */
    public ContextWrapper componentContext;
    /**
     * Guards injectOnce, because both onAttach overloads call it and the fragment may be attached
     * more than once.
     */
    public boolean injected = false;
    /**
     * Read once with the wrapper; when true, getContext keeps returning the wrapper after the
     * fragment is detached.
     */
    public boolean disableGetContextFix;

    @Override
    public final void injectOnce() {
        if (!injected) {
            injected = true;
            MediaGridFragmentInjector injector = (MediaGridFragmentInjector) generatedComponent();
            // The cast means this base only works for MediaGridFragment; any other subclass throws
            // ClassCastException here.
            MediaGridFragment fragment = (MediaGridFragment) this;
            AppComponent appComponent = ((AppScope) injector).component;
            fragment.analytics = (FlagHolder) appComponent.flagHolderProvider.get();
            fragment.sessionManager = (LoginStatusRepository) appComponent.loginStatusRepositoryProvider.get();
            fragment.appVersionWarningRepository = (app.repository2.AppVersionWarningRepository) appComponent.activityRouterProvider.get();
            fragment.resolver = (Marker) appComponent.markerProvider.get();
            // A fresh presenter is built on the single injection pass, so it lives as long as this
            // fragment instance.
            fragment.presenter = new MediaPresenter((MediaRepository) appComponent.mediaRepositoryProvider.get(),
                    (NetworkStatusInteractor) appComponent.networkStatusInteractorProvider.get());
        }
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectOnce();
    }

    public final void ensureComponentManager() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // A detached fragment has no host context, so null is returned unless the fix flag was
        // found disabled.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentManager();
        return componentContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries a component-aware wrapper, so views inflated through it can reach the
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = componentContext;
        // Fails when a wrapper already exists for a different activity, which is what happens to a
        // retained fragment that is attached again.
        dagger.hilt.internal.Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectOnce();
    }

}
