/*
 * Hilt-style base for ProfileCreateFragment: it wraps the host context in a component context
 * wrapper, returns that wrapper from getContext and gives it to cloned layout inflaters, and fills
 * the fragment's injected fields from the app component. Either onAttach overload first ensures
 * the wrapper exists and then runs injectOnce, whose flag keeps the fields from being assigned
 * twice. Any subclass other than ProfileCreateFragment fails the cast in injectOnce.
 */
package ui.signup.profile;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

import videocall.BaseFragment;

import app.inject.AppScope;
import app.inject.NotificationReceiverComponent;
import app.inject.ScopedHolderD;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import nz.co.dravonia.app.infrastructure.utils.FlagHolder;
import nz.co.dravonia.app.ui.welcome.signup.profilecreate.ProfileCreateFragment;

import app.repository2.AppVersionWarningRepository;
import app.repository2.LoginStatusRepository;

public abstract class HiltFragmentBase extends BaseFragment {
    public ContextWrapper componentContext;
    public boolean contextReady;

    @Override
    public final Context getContext() {
        // Returns null only while there is no host context and contextReady is still false;
        // otherwise callers get the wrapper, never the raw host context.
        if (super.getContext() == null && !contextReady) {
            return null;
        } else {
            ensureComponentManager();
            return componentContext;
        }
    }

    public final void ensureComponentManager() {
        // The null check makes this idempotent: the wrapper is built once from the first host
        // context and reused afterward.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectOnce();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        boolean sameActivity;
        // With no wrapper yet, or one whose activity matches, the attach passes; a wrapper tied to
        // a different activity means this instance was re-attached elsewhere, and checkState
        // rejects it with the message below.
        if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
            sameActivity = false;
        } else {
            sameActivity = true;
        }

        Preconditions.checkState(sameActivity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureComponentManager();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with the wrapper lets views inflated by this fragment see the
        // component context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public boolean injected = false;

    @Override
    public final void injectOnce() {
        // Both onAttach overloads can run for one attach, so this flag limits assignment to the
        // first call.
        if (injected) {
            return;
        }
        injected = true;
        ProfileCreateFragment fragment = (ProfileCreateFragment) this;
        AppScope appScope = (AppScope) generatedComponent();
        NotificationReceiverComponent component = appScope.component;
        fragment.analytics = (FlagHolder) component.flagHolderProvider.get();
        fragment.sessionManager = (LoginStatusRepository) component.loginStatusRepositoryProvider.get();
        fragment.appVersionWarningRepository = (AppVersionWarningRepository) component.activityRouterProvider.get();
        // ServiceProvider index 11 builds the ScopedHolderD the fragment takes its view model's
        // dependencies from.
        fragment.viewModelFactory = (ScopedHolderD) appScope.provider11.get();
    }
}
