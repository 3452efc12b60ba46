/*
 * Prepares the photo editing fragment for dependency injection by wrapping its context in a
 * component-aware ContextWrapper, then filling PhotoEditFragment's fields. Most fields come from
 * the singleton component, but the view model factory comes from the AppScope object itself. Both
 * onAttach overloads build the wrapper first and inject second. getContext and the layout inflater
 * expose wrapped contexts, and reattaching to a different activity is rejected.
 */
package app.media2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.inject.AppScope;
import app.inject.NotificationReceiverComponent;
import app.inject.ScopedHolderE;
import app.repository2.AppVersionWarningRepository;
import app.repository2.LoginStatusRepository;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import nz.co.dravonia.app.infrastructure.utils.FlagHolder;
import nz.co.dravonia.app.ui.camera.PhotoEditFragment;

import videocall.BaseFragment;

public abstract class PhotoEditFragmentBase extends BaseFragment {
    public ContextWrapper componentContext;
    public boolean isContextReady;
    /**
     * Both onAttach overloads call injectOnce, so this flag keeps the fields from being reassigned
     * within one attach.
     */
    public boolean injected = false;

    @Override
    public final void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            Object injector = generatedComponent();
            // Only a PhotoEditFragment instance passes this cast; any other subclass gets a
            // ClassCastException.
            PhotoEditFragment fragment = (PhotoEditFragment) this;
            AppScope scopeAppScope = (AppScope) injector;
            NotificationReceiverComponent component = scopeAppScope.singletonComponent;
            fragment.analytics = (FlagHolder) component.flagHolderProvider.get();
            fragment.sessionManager = (LoginStatusRepository) component.loginStatusRepositoryProvider.get();
            fragment.appVersionWarningRepository = (AppVersionWarningRepository) component.activityRouterProvider.get();
            // Unlike the fields above, the factory is read from provider12 on the AppScope itself,
            // not from its singletonComponent.
            fragment.viewModelFactory = (ScopedHolderE) scopeAppScope.provider12.get();
        }
    }

    public final void ensureComponentManager() {
        // Built once and reused, so the wrapper stays tied to the context from the first attach.
        if (this.componentContext == null) {
            Context orCreateActivityManager = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(orCreateActivityManager, this);
            // Stores the context-fix flag; getContext uses it once the base context is gone.
            this.isContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Not attached and flag false gives null; flag true keeps returning the old wrapper after
        // detach.
        if (super.getContext() == null && !this.isContextReady) {
            return null;
        }
        ensureComponentManager();
        return this.componentContext;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflation goes through a wrapped context so that inflated views resolve against this
        // fragment's component.
        return onGetLayoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        boolean sameActivity = true;
        // With no wrapper yet, this is a first attach and passes; otherwise the wrapper's activity
        // must be the one now attaching.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(
                sameActivity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectOnce();
    }
}
