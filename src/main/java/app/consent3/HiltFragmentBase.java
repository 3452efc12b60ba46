/*
 * A Hilt-style base fragment. It wraps the host context in a component context and fills the
 * fragment's dependencies from the app component on first attach. initComponentManager builds the
 * wrapper once and records the context-fix flag. getContext and both onAttach overloads go through
 * it, and both overloads then call injectOnce. injectOnce takes the generated AppScope's component
 * and assigns analytics, sessionManager and appVersionWarningRepository on the cast fragment.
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
 * Base for the consent tabs screen. injectOnce() casts this to ConsentTabsFragment, so any other
 * subclass fails with ClassCastException on first attach.
 */
public abstract class HiltFragmentBase extends BaseFragment {
    /**
     * Created lazily by initComponentManager and kept for the life of the instance. It stays null
     * until an attach, or a getContext call made while a host context exists.
     */
    public android.content.ContextWrapper componentManager33;
    public boolean injected = false;
    /**
     * Set when the wrapper is created. When true, getContext keeps returning the wrapper even
     * after super.getContext() becomes null.
     */
    public boolean hasAppContext;

    @Override
    public final void injectOnce() {
        // Both onAttach overloads call injectOnce(), so this flag makes the fields get filled from the
        // providers only once per instance.
        if (!injected) {
            injected = true;
            AppScope generated = (AppScope) generatedComponent();
            BaseFragment fragment = (ConsentTabsFragment) this;
            // Each provider's get() result is cast to its field's type, so a type mismatch throws
            // ClassCastException on first attach.
            AppComponent notificationComponent = generated.component;
            fragment.analytics = (FlagHolder) notificationComponent.flagHolderProvider.get();
            fragment.sessionManager = (LoginStatusRepository) notificationComponent.loginStatusRepositoryProvider.get();
            fragment.appVersionWarningRepository = (AppVersionWarningRepository) notificationComponent.activityRouterProvider.get();
            Navigator2 navigator = (Navigator2) notificationComponent.navigatorProvider.get();
        }
    }

    public final void initComponentManager() {
        if (componentManager33 == null) {
            Context context = super.getContext();
            // Runs once per instance, and later attaches reuse this wrapper. That reuse is why
            // onAttach(Activity) checks that the activity has not changed.
            componentManager33 = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            hasAppContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before the first attach hasAppContext is false, so a fragment with no host context
        // returns null instead of wrapping a null context.
        if (super.getContext() == null && !hasAppContext) {
            return null;
        }
        initComponentManager();
        return componentManager33;
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach must run first so that super.getContext() is non-null when
        // initComponentManager wraps it.
        super.onAttach(context);
        initComponentManager();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflates through a clone whose context is a component wrapper around the base inflater,
        // so views inflated here see the fragment's component context.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper componentManager = componentManager33;
        // Throws IllegalStateException when a wrapper already exists but resolves to a different
        // activity, meaning one fragment instance is being attached to a second activity.
        Preconditions.checkState(componentManager == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        injectOnce();
    }
}
