/*
 * Gives a fragment Hilt field injection and a Hilt-aware context. On attach it creates a component
 * context wrapper once, then injectOnce fills the fields of InviteContactsFragment from the app
 * component's providers, guarded so this happens once per instance. getContext and
 * onGetLayoutInflater hand out wrapped contexts, so views and lookups reach the component. Because
 * injectOnce casts this, every subclass must be an InviteContactsFragment.
 */
package app.contacts2;

import app.repository2.AppVersionWarningRepository;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

import videocall.BaseFragment;

import app.inject.AppComponent;
import app.inject.AppScope;

import app.media.MediaComponents;

import app.repository2.LoginStatusRepository;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import nz.co.dravonia.app.infrastructure.utils.FlagHolder;

public abstract class HiltBaseFragment extends BaseFragment {

    /**
     * Created lazily by ensureComponentManager and then reused; it is null before the first
     * attach.
     */
    public ContextWrapper componentManager22;

    public boolean compatContextEnabled;

    public boolean injected = false;

    @Override
    public void injectOnce() {
        // Both onAttach overloads call this, and the flag keeps the fields from being assigned a
        // second time.
        if (!injected) {
            injected = true;
            AppScope entryPoint = (AppScope) generatedComponent();
            InviteContactsFragment fragment = (InviteContactsFragment) this;
            AppScope appScope = entryPoint;
            AppComponent component = appScope.component;
            fragment.analytics = (FlagHolder) component.flagHolderProvider.get();
            fragment.sessionManager = (LoginStatusRepository) component.loginStatusRepositoryProvider.get();
            fragment.appVersionWarningRepository = (AppVersionWarningRepository) component.activityRouterProvider.get();
            // The mapper is built directly instead of taken from a provider, so each injection
            // creates a new instance.
            fragment.selectableLocalContactMapper = new MediaComponents(0);
        }
    }

    public final void ensureComponentManager() {
        if (componentManager22 == null) {
            componentManager22 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read once, at the same moment the wrapper is created.
            compatContextEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        Context superContext = HiltBaseFragment.super.getContext();
        if (superContext == null) {
            // When compatContextEnabled is true, the wrapper is returned even though the fragment
            // has no host context, for example after detach; otherwise the result is null, as for
            // a plain fragment.
            if (compatContextEnabled) {
                ensureComponentManager();
                Context context = componentManager22;
                return context;
            }
            return null;
        }
        ensureComponentManager();
        return componentManager22;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a component wrapper so views inflated through it can reach
        // the fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentManager22;
        // Once a wrapper exists, its activity must be the one passed to this call; checkState
        // throws IllegalStateException if the fragment is attached to a different activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectOnce();
    }
}
