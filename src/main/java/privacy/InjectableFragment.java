/*
 * Hilt-backed base fragment that wraps its context in a component-aware ContextWrapper and fills
 * its dependency fields once when attached. Both onAttach overloads create the wrapper if needed
 * and then call inject. getContext and onGetLayoutInflater hand out that wrapper, so callers and
 * inflated views see the component context. inject reads three providers from the singleton
 * component and assigns them to BaseFragment fields, casting this to PrivacyFragment.
 */
package privacy;


import videocall.BaseFragment;

import app.inject.FragmentComponentImpl;
import app.inject.SingletonComponentImpl;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import nz.co.dravonia.app.infrastructure.utils.FlagHolder;
import nz.co.dravonia.app.ui.profile.settings.privacy.PrivacyFragment;

import app.repository2.AppVersionWarningRepository;
import app.repository2.LoginStatusRepository;

public abstract class InjectableFragment extends BaseFragment {
    public ContextWrapper componentManager;
    public boolean contextAvailable;
    public boolean injected = false;

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = FragmentComponentManager.createContextWrapper(context, this);
            // Records whether the get-context fix is disabled, decided once when the wrapper is
            // first built.
            this.contextAvailable = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no base context this returns null, unless contextAvailable was set true, in which
        // case the cached wrapper is still returned.
        if (super.getContext() == null && !this.contextAvailable) {
            return null;
        } else {
            this.ensureComponentManager();
            return this.componentManager;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponentManager();
        this.inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater over a wrapper of itself so inflated views resolve the fragment's
        // component.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentManager = this.componentManager;
        // Passes when no wrapper exists yet or the wrapper belongs to this same activity;
        // attaching to a different activity fails the check.
        boolean hasContext = componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity;
        dagger.hilt.internal.Preconditions.checkState(hasContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentManager();
        this.inject();
    }

    public final void inject() {
        // Both onAttach overloads call inject, so this flag limits injection to the first call.
        if (!this.injected) {
            this.injected = true;
            // Assumes the component is a FragmentComponentImpl and this fragment is a
            // PrivacyFragment; any other subclass fails the cast.
            PrivacyFragmentInjector injector = (PrivacyFragmentInjector) generatedComponent();
            BaseFragment fragment = (PrivacyFragment) this;
            SingletonComponentImpl singletonComponent = ((FragmentComponentImpl) injector).singletonComponent;
            fragment.analytics = (FlagHolder) singletonComponent.flagHolderProvider.get();
            fragment.appVersionWarningRepository = (AppVersionWarningRepository) singletonComponent.activityRouterProvider.get();
            fragment.sessionManager = (LoginStatusRepository) singletonComponent.loginStatusRepositoryProvider.get();
        }
    }
}
