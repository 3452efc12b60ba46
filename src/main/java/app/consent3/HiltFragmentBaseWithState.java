/*
 * A Hilt-style base fragment for the consent list. It wraps the host context in a component
 * context once, and fills the fragment's dependencies on first attach. getContext and both
 * onAttach overloads share initComponentManager, which builds the wrapper and records the
 * context-fix flag. Both overloads then call injectOnce. injectOnce casts this to the list
 * fragment and assigns analytics, sessionManager, appVersionWarningRepository and navigator from
 * the generated AppScope's component providers.
 */
package app.consent3;

import app.repository2.AppVersionWarningRepository;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

import videocall.BaseFragment;

import app.inject.AppComponent;
import app.inject.AppScope;
import app.repository2.LoginStatusRepository;

import navigation.Navigator2;

import nz.co.dravonia.app.infrastructure.utils.FlagHolder;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

/**
 * Base for the consent list screen. injectOnce() casts this to ConsentListFragment, so only that
 * subclass may extend it.
 */
public abstract class HiltFragmentBaseWithState extends BaseFragment {
    /**
     * Null until initComponentManager first runs; after that it is reused for every getContext
     * call and attach.
     */
    public android.content.ContextWrapper componentManager34;
    public boolean injected = false;
    /**
     * Records the context-fix flag at wrapper creation. When it is true, getContext returns the
     * wrapper even when the host context is null.
     */
    public boolean hasAppContext;

    @Override
    public final void injectOnce() {
        // Both onAttach overloads reach injectOnce(). This guard fills the fields, including
        // navigator, only once per instance.
        if (!injected) {
            injected = true;
            AppScope generated = (AppScope) generatedComponent();
            ConsentListFragment fragment = (ConsentListFragment) this;
            // Every provider result below is cast to its field type, so a provider of a different
            // type throws ClassCastException during the first attach.
            AppComponent notificationComponent = generated.component;
            fragment.analytics = (FlagHolder) notificationComponent.flagHolderProvider.get();
            fragment.sessionManager = (LoginStatusRepository) notificationComponent.loginStatusRepositoryProvider.get();
            fragment.appVersionWarningRepository = (AppVersionWarningRepository) notificationComponent.activityRouterProvider.get();
            fragment.navigator = (Navigator2) notificationComponent.navigatorProvider.get();
        }
    }

    public final void initComponentManager() {
        if (componentManager34 == null) {
            Context context = super.getContext();
            // Built only once, so a later attach to another activity is caught by the check in
            // onAttach(Activity) rather than by re-wrapping.
            componentManager34 = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            hasAppContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before any attach hasAppContext is false, so this returns null instead of building a
        // wrapper around a null context.
        if (super.getContext() == null && !hasAppContext) {
            return null;
        }
        initComponentManager();
        return componentManager34;
    }

    @Override
    public final void onAttach(Context context) {
        // The parent attach must come first so that super.getContext() holds the host context that
        // initComponentManager wraps.
        super.onAttach(context);
        initComponentManager();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The returned inflater is cloned with a component wrapper, so views it creates resolve
        // against the fragment's component context.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper componentManager = componentManager34;
        // Throws IllegalStateException if the existing wrapper belongs to a different activity
        // than the one now attaching.
        Preconditions.checkState(componentManager == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        injectOnce();
    }
}
