/*
 * Prepares the media management fragment for dependency injection by wrapping its context in a
 * component-aware ContextWrapper, then filling MediaManageFragment's fields from the app's
 * singleton component. Both onAttach overloads build the wrapper first and inject second.
 * getContext and the layout inflater then hand out wrapped contexts, so views and lookups made
 * through them see the fragment's component. Attaching again to a different activity is rejected
 * rather than silently rewrapped.
 */
package app.media2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.inject.AppScope;
import app.inject.NotificationReceiverComponent;
import app.repository2.AppVersionWarningRepository;
import app.repository2.LoginStatusRepository;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import navigation.Navigator2;

import nz.co.dravonia.app.infrastructure.utils.FlagHolder;
import nz.co.dravonia.app.ui.camera.MediaManageFragment;

import videocall.BaseFragment;

public abstract class MediaManageFragmentBase extends BaseFragment {
    public ContextWrapper componentContext;
    public boolean isContextReady;
    /**
     * Both onAttach overloads call injectOnce, so this flag keeps the fields from being reassigned
     * when both run for the same attach.
     */
    public boolean injected = false;

    @Override
    public final void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            Object injector = generatedComponent();
            // The cast succeeds only when the concrete instance is a MediaManageFragment; any
            // other subclass fails here with a ClassCastException.
            MediaManageFragment fragment = (MediaManageFragment) this;
            NotificationReceiverComponent component = ((AppScope) injector).singletonComponent;
            fragment.analytics = (FlagHolder) component.flagHolderProvider.get();
            fragment.sessionManager = (LoginStatusRepository) component.loginStatusRepositoryProvider.get();
            fragment.appVersionWarningRepository = (AppVersionWarningRepository) component.activityRouterProvider.get();
            fragment.appServices = (Navigator2) component.navigatorProvider.get();
        }
    }

    public final void ensureComponentManager() {
        // The wrapper is built at most once and then reused, so it stays bound to the context
        // present at first attach.
        if (this.componentContext == null) {
            Context orCreateActivityManager = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(orCreateActivityManager, this);
            // Records the context-fix flag for the current context; getContext reads it to decide
            // what to return after detach.
            this.isContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no base context and the flag false, returns null instead of a stale wrapper; with
        // the flag true, the old wrapper keeps being returned.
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
        // Clones the inflater over a wrapped context so that views inflated for this fragment
        // resolve against its component.
        return onGetLayoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        boolean sameActivity = true;
        // On a first attach the wrapper is still null, so the check passes; later it compares the
        // activity behind the existing wrapper with the new one.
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
